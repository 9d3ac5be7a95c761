package app.vpn;

import app.vpn.control2.VpnSessionController;
import app.statesync.ServiceHelper;
import app.vpn.protocol.Connected;
import app.vpn.protocol.LogLevel;
import app.statesync.StateLogger;
import app.vpn.protocol.VpnState3;
import app.tunnel.util.NetworkUtils;
import app.ui.AdbConnectTask;
import ipc.VpnState2;
import vpn.state.ProfileConfig;
import vpn.state.UnavailableTransitionRequest;
import vpn.state.TransitionGuard;
import android.util.Log;
import com.alsazo.app.MainActivity;
import java.io.File;
import java.util.Collection;
import java.util.Set;

/**
 * The kinds of VpnEventHandler that belong to the SDK's client side (events forwarding and state adoption, which wait with the client), to renamed library internals (kotlinx.coroutines' Mutex, DataStore's file watch) and to the older app's adb automation connect, moved here unchanged so that the RPC server's kind compiles on its own. Not built.
 */
final class VpnEventHandlerOtherKinds {
    private VpnEventHandlerOtherKinds() {
    }

    static Object invoke(int kind, Object first, Object second, Object p) {
        switch (kind) {
            case 7: {
                // The Throwable is ignored, so the captured event is passed on whatever the
                // outcome.
                Throwable th = (Throwable) p;
                Object event = ((i4.b_2) second).e;
                i4.c_2 key = (i4.c_2) first;
                key.e(event);
                return unit;
            }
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
                c4.u_2 collector = (c4.u_2) first;
                EventsClient client = (EventsClient) second;
                // A c4.l_2 send result is logged as a closed stream and yields false; any other
                // result yields true.
                Object result = collector.g.f(ev);
                if (result instanceof c4.l_2) {
                    client.logger.log("VpnIpcClient: Events stream closed by collector");
                    return false;
                }
                return true;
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
                    ((StateLogger) controller.secondary).log(
                        LogLevel.WARNING, 
                        ((ProfileConfig) controller.tertiary).tag,
                        "State sync detected divergence: local=" + P3.w_2.a(current.getClass()).b() + " (v=" + localVersion + "), " +
                        "server=" + P3.w_2.a(next.getClass()).b() + " (v=" + serverVersion + "). Updating local state.",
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
                if (((Boolean) predicate.f(current, next)).booleanValue()) {
                    return next;
                }
                return null;
            }
            case 5: { // cancels the scheduled runnable
                // The cause is ignored; the runnable is removed on every call.
                Throwable th = (Throwable) p;
                ((b4.d_2) first).f.removeCallbacks(
                        (L1.e_2) second);
                return unit;
            }
            case 6: { // file watch callback
                String name = (String) p;
                String watched = ((File) second).getName();
                // Only the watched file's bare name matches, since File.getName drops the
                // directory part.
                if (P3.k_2.a(name, watched)) {
                    c4.u_2 holder =
                            (c4.u_2) first;
                    Object result = holder.g.f(unit);
                    if (result instanceof c4.l_2) {
                        // retry the send, blocking the caller
                        c4.o_2 send = new c4.o_2(holder, null);
                        Object outcome = ((c4.m_2) a4.w_2.x(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, send)).a;
                    } else {
                        result = (kotlin.Unit) result;
                    }
                }
                return unit;
            }
            default: { // VPN permission result for the adb automation connect
                boolean granted = (Boolean) p;
                int requestCode = MainActivity.vpnRequestCode;
                // A denied permission is only logged; no connect task is started.
                if (!granted) {
                    Log.w("MainActivity",
                            "VPN permission not granted for adb automation connect");
                } else {
                    MainActivity activity =
                            (MainActivity) first;
                    a4.w_2.u(
                            androidx.lifecycle.N_2.g(activity), null, null,
                            new AdbConnectTask(activity, (String) second, null), 3);
                }
                return unit;
            }
        }
    }

    /**
     * The file goes to second and the channel to first, the reverse of argument order.
     */
    public VpnEventHandler(File file, c4.v_2 channel) {
        // file watch callback: captures the watched file and the channel
        this.kind = 6;
        this.second = file;
        this.first = channel;
    }
}
