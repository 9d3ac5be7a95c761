/*
 * Suspend block of arity 2 that writes one byte array as a frame on a FrameChannel. create copies
 * the block with a new completion. f runs that copy at once and returns A3.C_2.a, the same value
 * invokeSuspend returns after the write.
 */
package app.vpn;

import ipc.FrameChannel;

public final class SendBytesSuspend extends H3.i_2 implements O3.e_2 {
   public final FrameChannel channel;
   public final byte[] bytes;

   public SendBytesSuspend(FrameChannel channel, byte[] bytes, F3.d_2 completion) {
      super(2, completion);
      this.channel = channel;
      this.bytes = bytes;
   }

   @Override
   public final F3.d_2 create(Object value, F3.d_2 completion) {
      return new SendBytesSuspend(this.channel, this.bytes, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      SendBytesSuspend task = (SendBytesSuspend) this.create((a4.u_2) scope, (F3.d_2) completion);
      A3.C_2 unit = A3.C_2.a;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      G3.a_2 suspended = G3.a_2.COROUTINE_SUSPENDED;
      p3.a_2.t0(result);
      this.channel.writeFrame(this.bytes);
      return A3.C_2.a;
   }
}
