package app.vpn;

import app.statesync.ServiceHelper;

import java.util.Collection;
import java.util.Set;

/**
 * Each case casts first, second and p to the types its kind expects, so pairing a kind with other
 * types fails with ClassCastException in invoke.
 */
public final class VpnEventHandler implements kotlin.jvm.functions.Function1 {
    public final int kind; public final Object first; public final Object second;

    // kind selects the lambda body; first and second are the values it captured.
    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object p) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 1: { // removes a finished job from the client jobs
                Throwable cause = (Throwable) p;
                Set clientJobs = (Set) ((ServiceHelper) first).secondary;
                P3.k_2.e(clientJobs, "clientJobs");
                ((Collection) clientJobs).remove((kotlinx.coroutines.Job) second);
                return unit;
            }
            default:
                // The other kinds stand in VpnEventHandlerOtherKinds, which is not built.
                throw new IllegalStateException("event handler kind " + kind + " is not built");
        }
    }

    /**
     * kind is the middle argument, between the two captured values.
     */
    public VpnEventHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
