package ad.webview;

import app.display.AdEventFilter;
import wc.Continuation;
import yc.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AdEventFilter collector;

   public EmitContinuation(AdEventFilter collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the call as a resumption so the suspended function continues from its saved label
      this.label |= Integer.MIN_VALUE;
      // The value argument is null when resuming; result holds what the awaited step returned.
      return this.collector.emit(null, this);
   }
}
