/*
 * Suspend block of arity 2 that reads one frame from a FrameChannel. f builds a copy through
 * create, runs it with A3.C_2.a and returns what invokeSuspend returns, the value of readFrame.
 */
package app.vpn;

import ipc.FrameChannel;

public final class ServiceRequestSuspend extends H3.i_2 implements O3.e_2 {
   public final FrameChannel channel;

   public ServiceRequestSuspend(FrameChannel channel, F3.d_2 completion) {
      super(2, completion);
      this.channel = channel;
   }

   @Override
   public final F3.d_2 create(Object value, F3.d_2 completion) {
      return new ServiceRequestSuspend(this.channel, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      return ((ServiceRequestSuspend) this.create((a4.u_2) scope, (F3.d_2) completion)).invokeSuspend(A3.C_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      G3.a_2 suspended = G3.a_2.COROUTINE_SUSPENDED;
      p3.a_2.t0(result);
      return this.channel.readFrame();
   }
}
