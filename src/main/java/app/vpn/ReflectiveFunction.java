package app.vpn;

import app.events.server.HandshakeClient;


import ipc.FrameChannel;

public final class ReflectiveFunction extends P3.i_2 implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                long min = ((Number) p1).longValue();
                long max = ((Number) p2).longValue();
                // Bounds arrive boxed and are widened to long; RetryBackoff passes them as -range
                // and range + 1.
                return kotlin.random.Random.Default.nextLong(min, max);
            }
            case 1:
                return ((HandshakeClient) this.e).performHandshake((FrameChannel) p1, (kotlin.coroutines.Continuation) p2);
            default:
                // Case 3 and the Compose case stand in ReflectiveFunctionOtherKinds, which is not built.
                throw new IllegalStateException("function reference " + this.kind + " is not built");
        }
    }

    public ReflectiveFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    public final int kind;
}
