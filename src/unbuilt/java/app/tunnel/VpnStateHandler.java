/*
 * Handles values from four VpnManager streams, selected by kind. State values drive the lifecycle
 * of the owner's jobs. Two kinds copy byte counts into the owner's holders. Pairs of state and a
 * reconnect flag decide whether to schedule a reconnect or call a(null) on the reconnect job.
 * Every branch returns A3.C_2.a.
 */
package app.tunnel;

import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;

public final class VpnStateHandler implements d4.j_2 {
    // kind 0: VPN state changes
    // kind 1: traffic byte counts
    // kind 2: peer received byte counts
    // any other kind: (state, reconnect allowed) pairs
    public final int kind;
    public final VpnManager owner;

    public VpnStateHandler(VpnManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object h(Object value, F3.d_2 continuation) {
        switch (kind) {
            case 0: {
                VpnState state = (VpnState) value;
                // Every state value is published through stateFlow.i before any job is touched.
                owner.stateFlow.i(state);
                f4.c_2 scope = owner.scope;
                if (state == VpnState.CONNECTED) {
                    a4.b0_2 connectTimeoutJob = owner.connectTimeoutJob;
                    if (connectTimeoutJob != null) {
                        connectTimeoutJob.a(null);
                    }
                    // Zeroing reconnectAttempts and clearing reconnectScheduled lets the pair
                    // branch below call scheduleReconnect again after a later ERROR or
                    // DISCONNECTED.
                    owner.reconnectAttempts = 0;
                    owner.reconnectScheduled = false;
                    a4.b0_2 reconnectJob = owner.reconnectJob;
                    if (reconnectJob != null) {
                        reconnectJob.a(null);
                    }
                    a4.b0_2 sessionTimerJob = owner.sessionTimerJob;
                    if (sessionTimerJob != null) {
                        sessionTimerJob.a(null);
                    }
                    // The session timer job is recreated with the current wall-clock time, after
                    // a(null) on any earlier one.
                    long now = System.currentTimeMillis();
                    owner.sessionTimerJob = a4.w_2.u(scope, null, null, new SessionTimerCoroutine(owner, now, null), 3);
                    String serverId = owner.serverId;
                    // The server check runs only when a serverId is set. The post-connect job and
                    // startMonitor run in either case.
                    if (serverId != null) {
                        a4.b0_2 serverCheckJob = owner.serverCheckJob;
                        if (serverCheckJob != null) {
                            serverCheckJob.a(null);
                        }
                        h4.e_2 defaultDispatcher = app.coroutines.D.a;
                        owner.serverCheckJob = a4.w_2.u(scope, h4.d_2.f, null, new ServerCheckCoroutine(owner, serverId, null), 2);
                    }
                    a4.b0_2 postConnectJob = owner.postConnectJob;
                    if (postConnectJob != null) {
                        postConnectJob.a(null);
                    }
                    h4.e_2 defaultDispatcher = app.coroutines.D.a;
                    owner.postConnectJob = a4.w_2.u(scope, h4.d_2.f, null, new PostConnectCoroutine(owner, null), 2);
                    VpnManager.startMonitor(owner);
                } else {
                    d4.Y_2 sessionDuration = owner.sessionDuration;
                    // CONNECTING calls a(null) on the server check, post-connect and session timer
                    // jobs, and resets the session duration to 0. It keeps any connect timeout job
                    // whose b() holds.
                    if (state == VpnState.CONNECTING) {
                        a4.b0_2 serverCheckJob = owner.serverCheckJob;
                        if (serverCheckJob != null) {
                            serverCheckJob.a(null);
                        }
                        a4.b0_2 postConnectJob = owner.postConnectJob;
                        if (postConnectJob != null) {
                            postConnectJob.a(null);
                        }
                        a4.b0_2 sessionTimerJob = owner.sessionTimerJob;
                        if (sessionTimerJob != null) {
                            sessionTimerJob.a(null);
                        }
                        sessionDuration.j(null, Long.valueOf(0L));
                        a4.b0_2 connectTimeoutJob = owner.connectTimeoutJob;
                        // A new timeout job is made only when none exists or its b() is false, so
                        // repeated CONNECTING values do not stack timeout jobs while b() holds.
                        if (connectTimeoutJob == null || !connectTimeoutJob.b()) {
                            String serverId = owner.serverId;
                            VpnProtocol protocol = owner.protocol;
                            owner.connectTimeoutJob = a4.w_2.u(scope, null, null, new ConnectTimeoutCoroutine(null, protocol, serverId, owner), 3);
                        }
                        // With autoReconnect the monitor is started; without it, any monitor job
                        // gets a(null).
                        if (owner.autoReconnect) {
                            VpnManager.startMonitor(owner);
                        } else {
                            a4.b0_2 monitorJob = owner.monitorJob;
                            if (monitorJob != null) {
                                monitorJob.a(null);
                            }
                        }
                    } else {
                        a4.b0_2 connectTimeoutJob = owner.connectTimeoutJob;
                        if (connectTimeoutJob != null) {
                            connectTimeoutJob.a(null);
                        }
                        a4.b0_2 serverCheckJob = owner.serverCheckJob;
                        if (serverCheckJob != null) {
                            serverCheckJob.a(null);
                        }
                        a4.b0_2 postConnectJob = owner.postConnectJob;
                        if (postConnectJob != null) {
                            postConnectJob.a(null);
                        }
                        a4.b0_2 monitorJob = owner.monitorJob;
                        if (monitorJob != null) {
                            monitorJob.a(null);
                        }
                        a4.b0_2 sessionTimerJob = owner.sessionTimerJob;
                        if (sessionTimerJob != null) {
                            sessionTimerJob.a(null);
                        }
                        sessionDuration.j(null, Long.valueOf(0L));
                    }
                }
                return A3.C_2.a;
            }
            case 1: {
                // Casting to Number accepts any boxed numeric type and widens it to long before
                // storing.
                long bytes = ((Number) value).longValue();
                owner.trafficBytes.j(null, Long.valueOf(bytes));
                return A3.C_2.a;
            }
            case 2: {
                long bytes = ((Number) value).longValue();
                owner.peerRxBytes.j(null, Long.valueOf(bytes));
                return A3.C_2.a;
            }
            default: {
                A3.l_2 pair = (A3.l_2) value;
                VpnState state = (VpnState) pair.d;
                boolean reconnectAllowed = (Boolean) pair.e;
                A3.C_2 unit = A3.C_2.a;
                // && binds tighter than ||, so the early return happens for any state other than
                // ERROR or DISCONNECTED, or whenever a stop was requested. For example, ERROR with
                // autoReconnect, no reconnect job and nothing scheduled reaches scheduleReconnect,
                // while CONNECTED returns at once.
                if (reconnectAllowed && owner.protocol != null) {
                    if (state != VpnState.ERROR && state != VpnState.DISCONNECTED || owner.stopRequested) {
                        return unit;
                    }
                    if (owner.autoReconnect) {
                        a4.b0_2 reconnectJob = owner.reconnectJob;
                        // An existing reconnect job whose b() holds is left alone;
                        // reconnectScheduled then stops a second schedule.
                        if (reconnectJob != null && reconnectJob.b()) {
                            return unit;
                        }
                        if (!owner.reconnectScheduled) {
                            VpnManager.scheduleReconnect(owner);
                        }
                    }
                    return unit;
                }
                // Reached when reconnect is not allowed or no protocol is set: a(null) is called
                // on any reconnect job and the scheduled flag is cleared.
                a4.b0_2 reconnectJob = owner.reconnectJob;
                if (reconnectJob != null) {
                    reconnectJob.a(null);
                }
                owner.reconnectScheduled = false;
                return unit;
            }
        }
    }
}
