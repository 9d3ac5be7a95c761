package app.vpn;

import ipc.FrameChannel;

/**
 * A suspend block that writes bytes as one frame; create shares the same array with the copy, not
 * a clone.
 */
public final class SendBytesSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final FrameChannel channel;
   public final byte[] bytes;

   public SendBytesSuspend(FrameChannel channel, byte[] bytes, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.channel = channel;
      this.bytes = bytes;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new SendBytesSuspend(this.channel, this.bytes, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      SendBytesSuspend task = (SendBytesSuspend) this.create((a4.u_2) scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // invokeSuspend's result is discarded and unit returned, so f never reports suspension; a
      // writeFrame exception propagates to the caller.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      p3.a_2.t0(result);
      this.channel.writeFrame(this.bytes);
      return kotlin.Unit.INSTANCE;
   }
}
