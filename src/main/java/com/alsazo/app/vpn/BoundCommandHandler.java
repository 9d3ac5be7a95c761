/*
 * Connects libbox command-server callbacks to the tunnel service for one runtime, identified by
 * the attempt id and epoch given at construction. serviceReload runs only if no startup job is
 * still running, the VPN is not already PROTECTED and the active request belongs to this attempt.
 * It then advances the session epoch under the session lock, starts the tunnel again and records
 * the new identity and job in startupRun. serviceStop hands the identity to a TunnelLifecycleJob
 * unless the service is closing. System proxy control is reported as unavailable, and debug text
 * goes to the Android log.
 */
package com.alsazo.app.vpn;


import android.util.Log;

import com.alsazo.app.data.model.VpnState;

import io.nekohasekai.libbox.CommandServerHandler;
import io.nekohasekai.libbox.SystemProxyStatus;

public final class BoundCommandHandler implements CommandServerHandler {
    public static final int $stable = 8;

    private final RuntimeIdentity identity;

    /**
     * Must be a ServiceReference at runtime, because serviceReload and serviceStop cast it; any
     * other VpnStateMarker throws ClassCastException there.
     */
    private final VpnStateMarker sink;

    public BoundCommandHandler(RuntimeIdentity runtimeIdentity, VpnStateMarker vpnStateMarker) {
        this.identity = runtimeIdentity;
        this.sink = vpnStateMarker;
    }

    public final RuntimeIdentity getIdentity() {
        return this.identity;
    }

    @Override
    public SystemProxyStatus getSystemProxyStatus() {
        // A new status object is built on each call, and it is always unavailable and disabled.
        SystemProxyStatus systemProxyStatus = new SystemProxyStatus();
        systemProxyStatus.setAvailable(false);
        systemProxyStatus.setEnabled(false);
        return systemProxyStatus;
    }

    @Override
    public void serviceReload() {
        RuntimeIdentity runtimeIdentity = this.identity;
        ServiceReference serviceReference = (ServiceReference) this.sink;
        kotlin.Pair startupRun = serviceReference.tunnelService.startupRun;
        // A reload that arrives while the previous startup job is still active is ignored, so a
        // second start is not launched alongside it.
        if (startupRun != null) {
            kotlinx.coroutines.Job startupJob = (kotlinx.coroutines.Job) startupRun.getSecond();
            if (startupJob != null && startupJob.isActive()) {
                return;
            }
        }
        if (VpnController.state.getValue() == VpnState.PROTECTED) {
            return;
        }
        SingBoxStartRequest activeRequest = serviceReference.tunnelService.activeRequest;
        // The request must carry this handler's attempt id and must still be VpnController's
        // current attempt, so a handler left over from an older attempt does nothing.
        if (activeRequest == null || activeRequest.attemptId != runtimeIdentity.attemptId || !VpnController.isCurrentAttempt(activeRequest.attemptId)) {
            return;
        }
        SessionBundle sessionBundle = serviceReference.tunnelService.nativeRouter;
        SessionTracker session = sessionBundle.session;
        long originAttemptId = runtimeIdentity.attemptId;
        long originEpoch = runtimeIdentity.epoch;
        long restartEpoch;
        // Only a live runtime matching the caller's attempt and epoch is moved on to the next epoch.
        synchronized (session.lock) {
            // Example: a handler for attempt 7, epoch 2, meets a LIVE session with id 7 and epoch
            // 2. The session moves to epoch 3 in STARTING with activeOwner cleared. A second
            // reload from the same handler then sees epoch 3 and gets -1.
            if (session.state == ConnectionPhase.LIVE && originAttemptId == session.sessionId && originEpoch == session.epoch) {
                restartEpoch = session.epoch + 1L;
                session.epoch = restartEpoch;
                session.state = ConnectionPhase.STARTING;
                session.activeOwner = null;
            } else {
                restartEpoch = -1L;
            }
        }
        // -1 marks a failed session check, so nothing is launched.
        if (restartEpoch > 0L) {
            SingBoxTunnelService singBoxTunnelService = serviceReference.tunnelService;
            RuntimeIdentity restartIdentity = new RuntimeIdentity(activeRequest.attemptId, restartEpoch);
            // The StartTunnelCoroutine receives the new epoch, and the Job returned by qd.a0_2.x
            // is stored with the new identity in startupRun, which the next reload checks first.
            kotlinx.coroutines.Job launchedJob = qd.a0_2.x(singBoxTunnelService.serviceScope, null, new StartTunnelCoroutine(serviceReference.tunnelService, activeRequest, restartEpoch, 0), 3);
            singBoxTunnelService.startupRun = new kotlin.Pair(restartIdentity, launchedJob);
        }
    }

    @Override
    public void serviceStop() {
        RuntimeIdentity runtimeIdentity = this.identity;
        ServiceReference serviceReference = (ServiceReference) this.sink;
        SingBoxTunnelService singBoxTunnelService = serviceReference.tunnelService;
        // Once closing is set, stop requests are dropped.
        if (singBoxTunnelService.closing.get()) {
            return;
        }
        qd.a0_2.x(singBoxTunnelService.serviceScope, null, new TunnelLifecycleJob(singBoxTunnelService, runtimeIdentity, null), 3);
    }

    @Override
    public void setSystemProxyEnabled(boolean enabled) {
        // System proxy is reported as unavailable, so there is nothing to switch.
    }

    @Override
    public void writeDebugMessage(String message) {
        // Null messages, and messages for which od.j_2.x0 returns true, are dropped; the rest are
        // logged at debug level under the tag "sing-box".
        if (message == null || od.j_2.x0(message)) {
            return;
        }
        Log.d("sing-box", message);
    }
}
