package ipc;

/**
 * Serializer for RpcError, with code and message required and kind optional. The element indices
 * 0, 1 and 2 map to seen bits 1, 2 and 4.
 */
public final class RpcErrorSerializer implements n4.z_2 {

    public static final RpcErrorSerializer INSTANCE = new RpcErrorSerializer();

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        n4.S_2 serialDescriptor = new n4.S_2("com.lanlevio.basevpn.vpn.internal.ipc.common.RpcError", INSTANCE, 3);
        serialDescriptor.m("code", false);
        serialDescriptor.m("message", false);
        serialDescriptor.m("kind", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object a(m4.c_2 decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        m4.a_2 composite = decoder.c(desc);
        // These start values only reach an instance if the matching bit was set. Without bits 1
        // and 2, RpcError's constructor refuses the input.
        int code = 0;
        Object kind = null;
        String message = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = composite.j(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = composite.g(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                message = composite.z(desc, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new j4.e_2(index);
                }
                kind = composite.D(desc, 2, n4.c0_2.a, kind);
                seen |= 4;
            }
        }
        composite.b(desc);
        // The argument order here is message, seen, code, kind, which differs from the direct
        // constructor's code, message, kind.
        return new RpcError(message, seen, code, (String) kind);
    }

    @Override
    public final void b(m4.d_2 encoder, Object obj) {
        RpcError value = (RpcError) obj;
        P3.k_2.f(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        m4.b_2 composite = encoder.c(desc);
        composite.C(0, value.code, desc);
        composite.q(desc, 1, value.message);
        // A null kind is written only when composite.s(desc) holds. Decoding yields null for it
        // either way.
        if (composite.s(desc) || value.kind != null) {
            composite.j(desc, 2, n4.c0_2.a, value.kind);
        }
        composite.b(desc);
    }

    @Override
    public final j4.a_2[] c() {
        n4.c0_2 stringSerializer = n4.c0_2.a;
        return new j4.a_2[]{n4.E_2.a, stringSerializer, d3.g_2.C(stringSerializer)};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor d() {
        return descriptor;
    }
}
