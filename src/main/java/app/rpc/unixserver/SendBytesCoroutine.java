/*
 * Coroutine block that encodes a string as UTF-8 and writes it as one frame on a FrameChannel.
 * create copies the channel and text into a new instance, and apply2 runs that instance to the end
 * and always returns Unit.
 */
package app.rpc.unixserver;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import functions.BinaryFunction;
import ipc.FrameChannel;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SendBytesCoroutine extends SuspendLambda implements BinaryFunction {
    public final FrameChannel channel;
    public final String data;

    public SendBytesCoroutine(FrameChannel frameChannel, String string, Continuation continuation) {
        super(2, continuation);
        this.channel = frameChannel;
        this.data = string;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SendBytesCoroutine(this.channel, this.data, continuation);
    }

    @Override
    public final Object apply2(Object object, Object object2) {
        Object object3 = this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        ((SendBytesCoroutine) object3).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(object);
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
        // The byte count can exceed the character count: "héllo" has 5 characters but 6 UTF-8
        // bytes, and the frame carries all 6.
        byte[] bytes = this.data.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        this.channel.writeFrame(bytes);
        return Unit.INSTANCE;
    }
}
