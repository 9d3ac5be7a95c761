/*
 * Function bound to a node that passes a matrix holder's float array to the node's current
 * coordinates and returns a fixed value.
 */
package text.input;

import text.input.s_2;

import app.vpn.canvas.h0_2;

public final class LocalToScreenFunction extends gd.j_2 implements fd.c_2 {
    public final s_2 adapter;

    public LocalToScreenFunction(s_2 node) {
        // The superclass arguments record this as a reference to localToScreen.
        super(1, gd.k_2.class, "localToScreen",
                "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V",
                0);
        this.adapter = node;
    }

    @Override
    public final Object invoke(Object obj) {
        float[] matrix = ((h0_2) obj).a;
        u1.q_2 rootCoords = (u1.q_2) this.adapter.J.getValue();
        if (rootCoords != null) {
            // Coordinates whose l() is false are treated like null, leaving the array untouched.
            if (!rootCoords.l()) {
                rootCoords = null;
            }
            if (rootCoords != null) {
                rootCoords.m(matrix);
            }
        }
        return sc.q_2.a;
    }
}
