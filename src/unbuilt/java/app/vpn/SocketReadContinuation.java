/*
 * Continuation for ServiceHelper.connectSocket, with fields for SocketOptions and a LocalSocket;
 * resuming stores the result, sets the sign bit of label and re-enters connectSocket with null
 * arguments and this object.
 */
package app.vpn;

import app.statesync.ServiceHelper;

import android.net.LocalSocket;

public final class SocketReadContinuation extends H3.c_2 {
   public Object result;
   public int label;
   public final ServiceHelper helper;

   public SocketOptions options;
   public LocalSocket socket;

   public SocketReadContinuation(ServiceHelper helper, H3.c_2 completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.helper.connectSocket(null, null, this);
   }
}
