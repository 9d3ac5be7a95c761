/*
 * Continuation for VpnSessionController.connect, with fields for a name, SocketOptions, the last
 * IOException and an attempt count; resuming stores the result, sets the sign bit of label and
 * re-enters connect with null arguments and this object.
 */
package app.vpn;

import app.vpn.control2.VpnSessionController;

import java.io.IOException;

public final class SocketConnectContinuation extends H3.c_2 {
   public Object result;
   public int label;
   public final VpnSessionController controller;

   public String name;
   public SocketOptions options;
   public IOException error;
   public int attempt;

   public SocketConnectContinuation(VpnSessionController controller, H3.c_2 completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.controller.connect(null, null, this);
   }
}
