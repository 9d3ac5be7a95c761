package app.vpn;

import app.vpn.control2.VpnSessionController;

import app.statesync.ServiceHelper;

import app.vpn.protocol.Connected;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnState3;

import app.tunnel.util.NetworkUtils;

import ipc.VpnState2;

import vpn.state.ProfileConfig;

import vpn.state.UnavailableTransitionRequest;

import vpn.state.TransitionGuard;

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
            case 4: {
                VpnState3 state = (VpnState3) p;
                P3.k_2.f(state, "current");
                kotlin.jvm.functions.Function2 fn = (kotlin.jvm.functions.Function2) first;
                UnavailableTransitionRequest transition = (UnavailableTransitionRequest) second;
                // Returns the captured function's result for the current state and transition
                // unchanged, which may be null.
                return (VpnState3) fn.invoke(state, transition);
            }
            case 0: { // forwards an event to the collecting channel
                VpnState2 ev = (VpnState2) p;
                kotlinx.coroutines.channels.SendChannel collector = (kotlinx.coroutines.channels.SendChannel) first;
                EventsClient client = (EventsClient) second;
                // A send to a closed collector is logged as a closed stream and yields false; any
                // other result, a full buffer included, yields true.
                if (!trySend(collector, ev)) {
                    client.getLogger().log("VpnIpcClient: Events stream closed by collector");
                    return false;
                }
                return true;
            }
            case 1: { // removes a finished job from the client jobs
                Throwable cause = (Throwable) p;
                Set clientJobs = (Set) ((ServiceHelper) first).secondary;
                P3.k_2.e(clientJobs, "clientJobs");
                ((Collection) clientJobs).remove((kotlinx.coroutines.Job) second);
                return unit;
            }
            case 2: {
                VpnState3 current = (VpnState3) p;
                P3.k_2.f(current, "localState");
                VpnState3 next = (VpnState3) first;
                VpnSessionController controller = (VpnSessionController) second;
                // Step 1: Determine if we should adopt server's state
                boolean adoptServerState;
                // A Connected server state with stateValue 0 is never adopted. Otherwise the
                // server state wins if the display state differs or its value is strictly greater.
                // Equal values with the same display state keep the local state.
                if (next instanceof Connected && 
                        NetworkUtils.stateValue(next) == 0L) {
                    adoptServerState = false;
                } else {
                    boolean stateDiffers = NetworkUtils.toDisplayState(current) != NetworkUtils.toDisplayState(next);
                    boolean serverNewer = NetworkUtils.stateValue(current) < NetworkUtils.stateValue(next);
                    adoptServerState = stateDiffers || serverNewer;
                }
                // Step 2: Log divergence with version context
                long localVersion = R3.a_2.G(current);
                long serverVersion = R3.a_2.G(next);
                if (adoptServerState) {
                    ((app.vpn.protocol.VpnLogger) controller.getSecondary()).log(
                        LogLevel.WARNING, 
                        ((ProfileConfig) controller.getTertiary()).tag,
                        "State sync detected divergence: local=" + P3.w_2.a(current.getClass()).getSimpleName() + " (v=" + localVersion + "), " +
                        "server=" + P3.w_2.a(next.getClass()).getSimpleName() + " (v=" + serverVersion + "). Updating local state.",
                        null
                    );
                    return next;  // Adopt the server's state
                } else {
                    return null;  // No change needed
                }
            }
            case 3: {
                VpnState3 current = (VpnState3) p;
                P3.k_2.f(current, "current");
                VpnState3 next = (VpnState3) first;
                TransitionGuard predicate = (TransitionGuard) second;
                // Emit the new state only if it differs and the guard accepts the transition.
                if (current.equals(next)) {
                    return null;
                }
                if (((Boolean) predicate.invoke(current, next)).booleanValue()) {
                    return next;
                }
                return null;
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

    /**
     * Offers the event to the collector; false only when the collector has closed. offer throws
     * only on a closed channel (its close cause when it has one), so any throw means closed.
     */
    private static boolean trySend(kotlinx.coroutines.channels.SendChannel channel, Object event) {
        try {
            channel.offer(event);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
