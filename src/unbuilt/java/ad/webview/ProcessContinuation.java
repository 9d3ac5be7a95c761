package ad.webview;

import wc.Continuation;
import yc.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
   public long time;
   public Object result;
   public int label;
   public final BannerLoader owner;

   public ProcessContinuation(BannerLoader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the call as a resumption so the suspended function continues from its saved label
      this.label |= Integer.MIN_VALUE;
      // load is re-entered with null as its first argument; time keeps its long value across the
      // suspension.
      return this.owner.load(null, this);
   }
}
