package ipc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Client side of the handshake. It sends a HelloReq carrying the protocol version, reads exactly
 * one reply frame and returns that reply's ok flag.
 */
public final class HelloCallContinuation extends H3.i_2 implements O3.e_2 {
    public final int $protocolVersion;
    public final FrameChannel $transport;

    public HelloCallContinuation(FrameChannel frameChannel, int protocolVersion, F3.d_2 continuation) {
        super(2, continuation);
        this.$transport = frameChannel;
        this.$protocolVersion = protocolVersion;
    }

    @Override
    public final F3.d_2 create(Object obj, F3.d_2 continuation) {
        return new HelloCallContinuation(this.$transport, this.$protocolVersion, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((HelloCallContinuation) create((a4.u_2) obj, (F3.d_2) obj2)).invokeSuspend(A3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        o4.c_2 json = IpcCodec.json;
        String encoded = json.d((j4.a_2) HelloReq.Companion.serializer(), new HelloReq(this.$protocolVersion));
        // Both handshake sides encode and decode frames as UTF-8, so text written here is read
        // back unchanged by the peer.
        Charset charset = StandardCharsets.UTF_8;
        P3.k_2.e(charset, "UTF_8");
        byte[] bytes = encoded.getBytes(charset);
        P3.k_2.e(bytes, "getBytes(...)");
        // The write must come before the read. The reply side reads first, so swapping these would
        // leave both ends waiting on a frame.
        this.$transport.writeFrame(bytes);
        byte[] bytesReadFrame = this.$transport.readFrame();
        return ((HelloResp) json.b((j4.a_2) HelloResp.Companion.serializer(), new String(bytesReadFrame, charset))).ok;
    }
}
