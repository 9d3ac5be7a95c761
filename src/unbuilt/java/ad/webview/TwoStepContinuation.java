/*
 * Keeps the state of a suspended UserAgentProvider.handle call: its fields save the data, helpers
 * and label across a suspension, and invokeSuspend records the result and re-enters handle with
 * this object so the call can continue.
 */
package ad.webview;

import app.support.ServiceHelper;
import yc.ContinuationImpl;

public final class TwoStepContinuation extends ContinuationImpl {
   public int label;
   public com.google.protobuf.h_2 firstData;
   public com.google.protobuf.h_2 secondData;
   public ServiceHelper firstHelper;
   public ServiceHelper secondHelper;
   public ServiceHelper thirdHelper;
   public Object result;
   public final UserAgentProvider owner;

   public TwoStepContinuation(UserAgentProvider owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the call as a resumption so the suspended function continues from its saved label
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, null, this);
   }
}
