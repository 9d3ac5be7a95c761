/*
 * Coroutine body for the sending side of a hello exchange. It encodes a HelloReq built from the
 * captured protocol version as JSON with IpcCodec.json and writes it as one UTF-8 frame on the
 * captured FrameChannel. It then reads one frame back, decodes it as HelloResp and returns that
 * response's ok flag, boxed as a Boolean. create copies the two captured values into a fresh
 * instance, and f casts its two arguments to a CoroutineScope and a Continuation and runs that
 * instance.
 */
package ipc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class HelloCallContinuation extends H3.i_2 implements O3.e_2 {
    public final int $protocolVersion;
    public final FrameChannel $transport;

    public HelloCallContinuation(FrameChannel frameChannel, int protocolVersion, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$transport = frameChannel;
        this.$protocolVersion = protocolVersion;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HelloCallContinuation(this.$transport, this.$protocolVersion, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((HelloCallContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        kotlinx.serialization.json.Json json = IpcCodec.json;
        String encoded = json.encodeToString((kotlinx.serialization.KSerializer) HelloReq.Companion.serializer(), new HelloReq(this.$protocolVersion));
        Charset charset = StandardCharsets.UTF_8;
        P3.k_2.e(charset, "UTF_8");
        byte[] bytes = encoded.getBytes(charset);
        P3.k_2.e(bytes, "getBytes(...)");
        this.$transport.writeFrame(bytes);
        // The reply is decoded as UTF-8, matching how the request was encoded. Bytes that do not
        // form a HelloResp make decodeFromString throw, so the body ends without a result.
        byte[] replyBytes = this.$transport.readFrame();
        return ((HelloResp) json.decodeFromString((kotlinx.serialization.KSerializer) HelloResp.Companion.serializer(), new String(replyBytes, charset))).ok;
    }
}
