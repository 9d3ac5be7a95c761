package ad.webview;

import ads.events.ComponentContainer;
import yc.ContinuationImpl;

public final class RepositoryStepContinuation extends ContinuationImpl {
   public ComponentContainer firstContainer;
   public ComponentContainer secondContainer;
   public ComponentContainer thirdContainer;
   public Object result;
   public int label;
   public final RepositoryOwner owner;

   public RepositoryStepContinuation(RepositoryOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the call as a resumption so the suspended function continues from its saved label
      this.label |= Integer.MIN_VALUE;
      // The three container fields keep their values across suspension; execute is re-entered with
      // only this object as its argument.
      return this.owner.execute(this);
   }
}
