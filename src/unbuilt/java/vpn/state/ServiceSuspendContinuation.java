/*
 * Holds continuation state for suspending calls to VpnSessionController.startService: the resume
 * result, a label and one spilled int.
 */
package vpn.state;

import app.vpn.control2.VpnSessionController;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSuspendContinuation extends ContinuationImpl {
   public int spilledInt;
   public int label;
   public Object result;
   public final VpnSessionController this$0;

   public ServiceSuspendContinuation(VpnSessionController controller, ContinuationImpl completion) {
      super(completion);
      this.this$0 = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // On resumption it stores the result and sets the sign bit of label before it re-enters
      // startService with this same continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.startService(this);
   }
}
