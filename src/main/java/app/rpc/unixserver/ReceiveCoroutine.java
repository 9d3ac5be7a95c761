/*
 * Coroutine block that reads one frame from a FrameChannel and returns it. create ignores the
 * scope argument and copies only the channel. apply2 returns whatever invokeSuspend returns, which
 * is the readFrame result.
 */
package app.rpc.unixserver;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import functions.BinaryFunction;
import ipc.FrameChannel;

public final class ReceiveCoroutine extends SuspendLambda implements BinaryFunction {
    public final FrameChannel channel;
    public ReceiveCoroutine(FrameChannel frameChannel, Continuation continuation) {
        super(2, continuation);
        channel=frameChannel;
    }
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ReceiveCoroutine(channel, continuation);
    }

    @Override
    public final Object apply2(Object object, Object object2) {
        return ((ReceiveCoroutine)create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any read happens.
        ResultKt.throwOnFailure(object);
        return channel.readFrame();
    }
}
