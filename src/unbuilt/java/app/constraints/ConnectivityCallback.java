package app.constraints;

import com.lanlevio.basevpn.vpn.internal.service.WarmUpContinuation;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.internal.ads.bc_2;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.tn0;
import com.alsazo.app.diag.ReliabilityMonitorService;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

import diagnostics.DiagnosticsLog;
import com.alsazo.app.vpn.NetworkChangeTask;

import kotlin.jvm.internal.Intrinsics;

import logging.WorkLogger;

// One network callback class serving several owners; kind selects how the owner is told.
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    /**
     * kind picks the branch in each callback, and owner must have the type that branch casts it
     * to. Kinds a callback does not handle fall back to the framework's empty default, except in
     * onLost, whose default branch serves kind 4.
     */
    public final int kind;
    public final Object owner;

    public ConnectivityCallback(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            // Kinds 2 and 3 record true here and false in onLost.
            case 2:
                ((nt) this.owner).o.set(true);
                return;
            case 3:
                tn0.b((tn0) this.owner, true);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(network, "network");
                DiagnosticsLog.log("ReliabilityMonitor", "default network available=" + network);
                ReliabilityMonitorService reliabilityMonitorService = (ReliabilityMonitorService) this.owner;
                // Work runs in a coroutine on the service scope so the callback thread is not
                // held. The last argument is 0 here, 1 for capability changes and 2 for loss.
                BuildersKt.launch(reliabilityMonitorService.scope, null, new NetworkChangeTask(reliabilityMonitorService, (Continuation) null, 0), 3);
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 0:
                WorkLogger.get().debug(WarmUpContinuation.NETWORK_TAG, "Network capabilities changed: " + networkCapabilities);
                // The state is re-read rather than taken from the callback arguments; loss takes
                // the same path.
                WarmUpContinuation warmUpContinuation = (WarmUpContinuation) this.owner;
                warmUpContinuation.updateState(warmUpContinuation.readNetworkState());
                return;
            case 1:
                // Locks on the class object, so every instance shares the lock guarding this write
                // and the clear in onLost.
                synchronized (bc_2.class) {
                    ((bc_2) this.owner).u = networkCapabilities;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
                DiagnosticsLog.log("ReliabilityMonitor", "default network capabilities changed=" + network + " summary=" + ReliabilityMonitorService.describeCapabilities(networkCapabilities));
                ReliabilityMonitorService reliabilityMonitorService = (ReliabilityMonitorService) this.owner;
                BuildersKt.launch(reliabilityMonitorService.scope, null, new NetworkChangeTask(reliabilityMonitorService, (Continuation) null, 1), 3);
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
                WorkLogger.get().debug(WarmUpContinuation.NETWORK_TAG, "Network connection lost");
                WarmUpContinuation warmUpContinuation = (WarmUpContinuation) this.owner;
                warmUpContinuation.updateState(warmUpContinuation.readNetworkState());
                return;
            case 1:
                synchronized (bc_2.class) {
                    ((bc_2) this.owner).u = null;
                }
                return;
            case 2:
                ((nt) this.owner).o.set(false);
                return;
            case 3:
                tn0.b((tn0) this.owner, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(network, "network");
                DiagnosticsLog.log("ReliabilityMonitor", "default network lost=" + network);
                ReliabilityMonitorService reliabilityMonitorService = (ReliabilityMonitorService) this.owner;
                BuildersKt.launch(reliabilityMonitorService.scope, null, new NetworkChangeTask(reliabilityMonitorService, (Continuation) null, 2), 3);
                return;
        }
    }
}
