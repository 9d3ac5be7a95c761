package com.alsazo.app.vpn;

import android.content.Context;
import android.content.Intent;

import com.alsazo.app.data.model.VpnState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide tunnel state. state, errorMessage and detail are the sources behind the three Flow
 * fields.
 */
public final class VpnController {

    public static final VpnController INSTANCE = new VpnController();

    public static final com.google.android.gms.internal.ads.g1_2 attemptGate = new com.google.android.gms.internal.ads.g1_2();

    public static final TrafficCounters scope = new TrafficCounters();

    public static volatile long currentAttemptId = -1;

    public static final AtomicReference<SingBoxStartRequest> activeAttempt = new AtomicReference<>(null);

    public static final kotlinx.coroutines.flow.MutableStateFlow<VpnState> state = td.w0_2.c(VpnState.DISCONNECTED);

    public static final kotlinx.coroutines.flow.StateFlow<VpnState> stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);

    public static final kotlinx.coroutines.flow.MutableStateFlow<String> errorMessage = td.w0_2.c(null);

    public static final kotlinx.coroutines.flow.StateFlow<String> errorFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(errorMessage);

    public static final kotlinx.coroutines.flow.MutableStateFlow<String> detail = td.w0_2.c(null);

    public static final kotlinx.coroutines.flow.StateFlow<String> detailFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(detail);

    // Ends the attempt only if it is still the current one; returns the next attempt id.
    public static Long closeAttempt(long attemptId, String message) {
        com.google.android.gms.internal.ads.g1_2 gate = attemptGate;
        synchronized (gate) {
            // A stale id returns null and changes nothing, so a late result from an older attempt
            // cannot overwrite the current error or state.
            if (gate.a != attemptId) {
                return null;
            }
            long nextAttemptId;
            // Same monitor as the outer block, so this lock is reentrant and does not block.
            synchronized (gate) {
                gate.a += 1L;
                activeAttempt.set(null);
                setError(message);
                // Example: closing attempt 4 moves gate.a to 5 and returns 5. A second close of 4
                // then returns null.
                nextAttemptId = gate.a;
            }
            return nextAttemptId;
        }
    }

    public static boolean isCurrentAttempt(long attemptId) {
        com.google.android.gms.internal.ads.g1_2 gate = attemptGate;
        boolean current;
        synchronized (gate) {
            current = gate.a == attemptId;
        }
        return current;
    }

    /**
     * PROTECTED counts as active alongside CONNECTING and CONNECTED. ERROR and DISCONNECTED do
     * not.
     */
    public static boolean isActive() {
        kotlinx.coroutines.flow.MutableStateFlow current = state;
        return current.getValue() == VpnState.CONNECTING || current.getValue() == VpnState.CONNECTED
                || current.getValue() == VpnState.PROTECTED;
    }

    public static void beginConnecting(String value) {
        detail.setValue(value);
        errorMessage.setValue(null);
        state.setValue(VpnState.CONNECTING);
    }

    public static void runIfCurrent(long attemptId, String message) {
        VpnEventAction action = new VpnEventAction(message, 0);
        attemptGate.c(attemptId, action);
    }

    /**
     * Always clears detail and moves to ERROR. message may be null.
     */
    public static void setError(String message) {
        errorMessage.setValue(message);
        detail.setValue(null);
        state.setValue(VpnState.ERROR);
    }

    public static void reset() {
        errorMessage.setValue(null);
        detail.setValue(null);
        state.setValue(VpnState.DISCONNECTED);
    }

    /** The attempt's published status, as the tunnel service moves it on. */
    public static final AttemptRegistry attempts = new AttemptRegistry(attemptGate);

    /** The tunnel service's name for isCurrentAttempt. */
    public static boolean isCurrent(long attemptId) {
        return isCurrentAttempt(attemptId);
    }

    /**
     * True while a start request of the current attempt is published and not yet taken by the
     * service, so a start command for it is still on its way.
     */
    public static boolean hasLaterLaunch() {
        SingBoxStartRequest pending = activeAttempt.get();
        return pending != null && isCurrentAttempt(pending.attemptId);
    }

    /**
     * Ends the attempt with message when it is still current and returns a fresh effect id for the
     * stop that follows; null, changing nothing, for a stale attempt.
     */
    public static Long terminalEffect(long attemptId, String message) {
        if (closeAttempt(attemptId, message) == null) {
            return null;
        }
        return scope.sequence.incrementAndGet();
    }

    /** True while sing-box is starting or running; a paused tunnel has no native runtime. */
    public static boolean isSingBoxRunning() {
        VpnState current = state.getValue();
        return current == VpnState.CONNECTING || current == VpnState.CONNECTED;
    }

    /**
     * Asks the tunnel service to stop attemptId. When the service cannot be reached it is stopped
     * outright and the state put back to DISCONNECTED, so observers do not stay on an active state.
     */
    public static void stopService(Context context, long attemptId) {
        try {
            context.startService(new Intent(context, SingBoxTunnelService.class)
                    .setAction("com.alsazo.app.vpn.STOP_SING_BOX").putExtra("attempt_id", attemptId));
        } catch (RuntimeException failure) {
            context.stopService(new Intent(context, SingBoxTunnelService.class));
            reset();
        }
    }

    public static void stopTunnel(Context context) {
        long nextAttemptId = attemptGate.b(new app.billing.LambdaDispatcher(9));
        Object obj;
        try {
            // The stop intent carries the attempt id returned by attemptGate.b.
            obj = context.startService(new Intent(context, SingBoxTunnelService.class)
                    .setAction("com.alsazo.app.vpn.STOP_SING_BOX").putExtra("attempt_id", nextAttemptId));
        } catch (Throwable failure) {
            obj = id.a_2.j(failure);
        }
        if (sc.l_2.a(obj) != null) {
            // Ends the service without the intent and puts state back to DISCONNECTED, so
            // observers do not stay on an active state.
            context.stopService(new Intent(context, SingBoxTunnelService.class));
            reset();
        }
    }
}
