package app.vpn;

import ipc.FrameChannel;

/**
 * A two-argument suspend block that reads one frame; create builds a fresh block sharing the same
 * channel.
 */
public final class ServiceRequestSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final FrameChannel channel;

   public ServiceRequestSuspend(FrameChannel channel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.channel = channel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ServiceRequestSuspend(this.channel, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      // Unlike the send and connect blocks, f returns the frame read rather than unit.
      return ((ServiceRequestSuspend) this.create((a4.u_2) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      p3.a_2.t0(result);
      return this.channel.readFrame();
   }
}
