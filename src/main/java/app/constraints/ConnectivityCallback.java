/*
 * Reports default-network changes to a ReliabilityMonitorService. For each change that reaches the
 * service, the callback logs the event under the "ReliabilityMonitor" tag and then queues a
 * NetworkChangeTask on the service's scope. The task's third argument tells the task which event
 * it was: 0 for available, 1 for capabilities changed, 2 for lost. The owner is cast to
 * ReliabilityMonitorService only on those routed paths. Any other kind gets the base
 * NetworkCallback behaviour for available and capability events.
 */
package app.constraints;


import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.alsazo.app.diag.ReliabilityMonitorService;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

import diagnostics.DiagnosticsLog;
import diagnostics.NetworkChangeTask;

import kotlin.jvm.internal.Intrinsics;


// One network callback class serving several owners; kind selects how the owner is told.
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Kind 4 is the only value that routes onAvailable and onCapabilitiesChanged to the owner,
     * while onLost routes every value outside 0 to 3.
     */
    public final int kind;
    /**
     * Cast to ReliabilityMonitorService whenever an event is routed, so a different owner type on
     * those paths fails with ClassCastException.
     */
    public final Object owner;

    public ConnectivityCallback(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(network, "network");
                DiagnosticsLog.log("ReliabilityMonitor", "default network available=" + network);
                ReliabilityMonitorService reliabilityMonitorService = (ReliabilityMonitorService) this.owner;
                // The third argument 0 separates this availability event from capability changes
                // (1) and losses (2), since all three queue the same task type.
                qd.a0_2.x(reliabilityMonitorService.scope, null, new NetworkChangeTask(reliabilityMonitorService, (Continuation) null, 0), 3);
                return;
            default:
                // Kinds other than 4 keep the base NetworkCallback implementation, so nothing is
                // logged or queued.
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
                // The summary is built from the capabilities passed to this call, so the log shows
                // the values the event carried.
                DiagnosticsLog.log("ReliabilityMonitor", "default network capabilities changed=" + network + " summary=" + ((ReliabilityMonitorService) this.owner).describeCapabilities(networkCapabilities));
                ReliabilityMonitorService reliabilityMonitorService = (ReliabilityMonitorService) this.owner;
                qd.a0_2.x(reliabilityMonitorService.scope, null, new NetworkChangeTask(reliabilityMonitorService, (Continuation) null, 1), 3);
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Kinds 0 to 3 belong to renamed library internals; their bodies stand in
                // ConnectivityCallbackOtherKinds, which is not built.
                throw new IllegalStateException("network callback kind " + this.kind + " is not built");
            default:
                // Loss is handled for every kind outside 0 to 3, which is wider than the kind 4
                // check used by the other two callbacks.
                Intrinsics.checkNotNullParameter(network, "network");
                DiagnosticsLog.log("ReliabilityMonitor", "default network lost=" + network);
                ReliabilityMonitorService reliabilityMonitorService = (ReliabilityMonitorService) this.owner;
                qd.a0_2.x(reliabilityMonitorService.scope, null, new NetworkChangeTask(reliabilityMonitorService, (Continuation) null, 2), 3);
                return;
        }
    }
}
