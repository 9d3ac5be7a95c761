/*
 * Coroutine body for the answering side of a hello exchange. It reads one frame from the captured
 * FrameChannel and decodes it from UTF-8 JSON as a HelloReq. It writes back one frame holding a
 * HelloResp whose ok flag says whether the request's api was accepted, and returns that verdict as
 * a Boolean. The read has to come first because the reply depends on the request's api value.
 */
package ipc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class HelloReplyContinuation extends H3.i_2 implements O3.e_2 {
    public final FrameChannel $transport;

    public HelloReplyContinuation(FrameChannel frameChannel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$transport = frameChannel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HelloReplyContinuation(this.$transport, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((HelloReplyContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        byte[] bytesReadFrame = this.$transport.readFrame();
        kotlinx.serialization.json.Json json = IpcCodec.json;
        kotlinx.serialization.KSerializer requestSerializer = HelloReq.Companion.serializer();
        Charset charset = StandardCharsets.UTF_8;
        P3.k_2.e(charset, "UTF_8");
        int api = ((HelloReq) json.decodeFromString(requestSerializer, new String(bytesReadFrame, charset))).api;
        // Only API version 1 is accepted.
        boolean accepted = api == 1;
        // A reply is written on rejection too, so the peer gets an answer whenever the request
        // decodes. Example: api 2 gives accepted false, the peer receives ok=false and this
        // returns false.
        String encoded = json.encodeToString(HelloResp.Companion.serializer(), new HelloResp(accepted));
        byte[] bytes = encoded.getBytes(charset);
        P3.k_2.e(bytes, "getBytes(...)");
        this.$transport.writeFrame(bytes);
        return Boolean.valueOf(accepted);
    }
}
