/*
 * Routes network callback events to the object behind each registration, chosen by an integer
 * kind. Each of the three static methods switches on that kind and does one of three things: logs
 * and refreshes a WarmUpContinuation, stores or clears the last NetworkCapabilities seen on a
 * bc_2, or passes true or false on to nt's flag or to tn0. A kind that a method has no case for
 * throws IllegalStateException, so onAvailable accepts only kinds 2 and 3, and
 * onCapabilitiesChanged accepts only 0 and 1.
 */
package app.constraints;

import android.net.NetworkCapabilities;

import com.lanlevio.basevpn.vpn.internal.service.WarmUpContinuation;
import com.google.android.gms.internal.ads.bc_2;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.tn0;
import logging.WorkLogger;

/**
 * The kinds of ConnectivityCallback whose bodies belong to renamed library internals (WorkManager, the
 * ad SDK), moved here unchanged so that the app's kind 4 compiles on its own. Not built.
 */
final class ConnectivityCallbackOtherKinds {
    /**
     * Only the static methods are used, so the private constructor keeps the class from being
     * instantiated.
     */
    private ConnectivityCallbackOtherKinds() {
    }

    static void onAvailable(int kind, Object owner) {
        switch (kind) {
            case 2:
                ((nt) owner).o.set(true);
                return;
            case 3:
                tn0.b((tn0) owner, true);
                return;
            default:
                throw new IllegalStateException("network callback kind " + kind + " is not built");
        }
    }

    static void onCapabilitiesChanged(int kind, Object owner, NetworkCapabilities networkCapabilities) {
        switch (kind) {
            case 0:
                WorkLogger.get().debug(WarmUpContinuation.NETWORK_TAG, "Network capabilities changed: " + networkCapabilities);
                WarmUpContinuation warmUpContinuation = (WarmUpContinuation) owner;
                // The capabilities argument only goes into the log; the new state comes from
                // readNetworkState at the time of the call.
                warmUpContinuation.updateState(warmUpContinuation.readNetworkState());
                return;
            case 1:
                // The lock is on the bc_2 class object rather than the instance, so this write and
                // the clear in onLost are serialized across all bc_2 instances.
                synchronized (bc_2.class) {
                    ((bc_2) owner).u = networkCapabilities;
                }
                return;
            default:
                throw new IllegalStateException("network callback kind " + kind + " is not built");
        }
    }

    static void onLost(int kind, Object owner) {
        switch (kind) {
            case 0:
                // Loss is handled the same way as a capability change: it is logged, and then the
                // state is re-read.
                WorkLogger.get().debug(WarmUpContinuation.NETWORK_TAG, "Network connection lost");
                WarmUpContinuation warmUpContinuation = (WarmUpContinuation) owner;
                warmUpContinuation.updateState(warmUpContinuation.readNetworkState());
                return;
            case 1:
                synchronized (bc_2.class) {
                    ((bc_2) owner).u = null;
                }
                return;
            case 2:
                ((nt) owner).o.set(false);
                return;
            case 3:
                tn0.b((tn0) owner, false);
                return;
            default:
                throw new IllegalStateException("network callback kind " + kind + " is not built");
        }
    }

}
