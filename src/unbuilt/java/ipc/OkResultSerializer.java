package ipc;

/**
 * Serializer for OkResult. The order ok, epoch, sessionId, stateVersion fixes both the element
 * indices 0 to 3 and the seen bits 1, 2, 4 and 8.
 */
public final class OkResultSerializer implements n4.z_2 {

    public static final OkResultSerializer INSTANCE = new OkResultSerializer();

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        n4.S_2 serialDescriptor = new n4.S_2("com.lanlevio.basevpn.vpn.internal.ipc.common.OkResult", INSTANCE, 4);
        // ok is flagged differently from the other three. This matches OkResult, which requires
        // bit 1 and defaults the rest to null.
        serialDescriptor.m("ok", false);
        serialDescriptor.m("epoch", true);
        serialDescriptor.m("sessionId", true);
        serialDescriptor.m("stateVersion", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object a(m4.c_2 decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        m4.a_2 composite = decoder.c(desc);
        Object sessionId = null;
        boolean ok = false;
        Object epoch = null;
        Object stateVersion = null;
        boolean reading = true;
        int seen = 0;
        // Elements may arrive in any order until index -1 ends the loop. Input holding only ok and
        // sessionId gives seen = 1 | 4 = 5. Any index other than 0 to 3 throws.
        while (reading) {
            int index = composite.j(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                ok = composite.A(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                epoch = composite.D(desc, 1, n4.K_2.a, epoch);
                seen |= 2;
            } else if (index == 2) {
                sessionId = composite.D(desc, 2, n4.c0_2.a, sessionId);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new j4.e_2(index);
                }
                stateVersion = composite.D(desc, 3, n4.K_2.a, stateVersion);
                seen |= 8;
            }
        }
        composite.b(desc);
        // Missing fields are not checked here; OkResult's constructor defaults or rejects them
        // according to seen.
        return new OkResult(seen, ok, (Long) epoch, (String) sessionId, (Long) stateVersion);
    }

    @Override
    public final void b(m4.d_2 encoder, Object obj) {
        OkResult value = (OkResult) obj;
        P3.k_2.f(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        m4.b_2 composite = encoder.c(desc);
        composite.d(desc, 0, value.ok);
        // A null optional field is written only when composite.s(desc) holds. Decoding gives null
        // for it either way, since a missing bit defaults to null.
        if (composite.s(desc) || value.epoch != null) {
            composite.j(desc, 1, n4.K_2.a, value.epoch);
        }
        if (composite.s(desc) || value.sessionId != null) {
            composite.j(desc, 2, n4.c0_2.a, value.sessionId);
        }
        if (composite.s(desc) || value.stateVersion != null) {
            composite.j(desc, 3, n4.K_2.a, value.stateVersion);
        }
        composite.b(desc);
    }

    @Override
    public final j4.a_2[] c() {
        n4.K_2 longSerializer = n4.K_2.a;
        // Entries must stay in the same order as the element indices registered in the static
        // block.
        return new j4.a_2[]{n4.f_2.a, d3.g_2.C(longSerializer), d3.g_2.C(n4.c0_2.a), d3.g_2.C(longSerializer)};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor d() {
        return descriptor;
    }
}
