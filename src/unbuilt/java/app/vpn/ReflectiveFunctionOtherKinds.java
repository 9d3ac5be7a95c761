package app.vpn;

import app.events.server.HandshakeClient;
import ipc.FrameChannel;

/**
 * The cases of ReflectiveFunction that belong to renamed library internals (kotlinx.serialization's JSON names, Compose's focus), moved here unchanged so that the SDK's cases compile on their own. Not built.
 */
final class ReflectiveFunctionOtherKinds {
    private ReflectiveFunctionOtherKinds() {
    }

    static Object f(int kind, Object e, Object p1, Object p2) {
        switch (kind) {
            case 3: {
                kotlinx.serialization.descriptors.SerialDescriptor source = (kotlinx.serialization.descriptors.SerialDescriptor) p1;
                int index = ((Number) p2).intValue();
                P3.k_2.f(source, "p0");
                p4.k_2 marker = (p4.k_2) e;
                boolean p = false;
                // p is true only when both checks pass; it is stored on the marker before being
                // returned.
                if (!source.j(index) && source.h(index).f()) {
                    p = true;
                }
                marker.b = p;
                return p;
            }
            default: {
                Z.b_2 first = (Z.b_2) p1;
                a0.d_2 second = (a0.d_2) p2;
                return t0.r_2.e((t0.r_2) e, first, second);
            }
        }
    }
}
