/*
 * Handler-thread task that applies one network event to the monitor's PathSelector and then
 * publishes the outcome. Each branch changes the selector only while it is not closed; it then
 * calls reselect, bumps revision and takes a snapshot. When the selector is closed, the snapshot
 * stays null and publish drops it. PathNetworkCallback creates these tasks and posts them to the
 * monitor's handler, so selector changes run one at a time on that thread.
 */
package com.alsazo.app.vpn;

import android.net.Network;

public final class NetworkChangeTask implements Runnable {

    // 0: network lost, 1: default network available, 2: default network lost.
    public final int kind;

    public final NetworkPathMonitor monitor;

    public final NetworkPathMonitor stateMonitor;

    public final Network network;

    public NetworkChangeTask(NetworkPathMonitor monitor, NetworkPathMonitor stateMonitor, Network network, int kind) {
        this.kind = kind;
        this.monitor = monitor;
        this.stateMonitor = stateMonitor;
        this.network = network;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Stays null unless the selector is open, and NetworkPathMonitor.publish ignores a null
        // snapshot.
        PathSnapshot pathSnapshot = null;
        NetworkPathMonitor networkPathMonitor = this.monitor;
        Network network = this.network;
        switch (kind) {
            case 0:
                PathSelector pathSelector = this.stateMonitor.state;
                if (!pathSelector.closed) {
                    // Only kind 0 removes the entry; kind 2 keeps the entry and only clears a pin
                    // on this network.
                    pathSelector.entries.remove(network);
                    if (gd.l_2.a(pathSelector.pinnedKey, network)) {
                        pathSelector.pinnedKey = null;
                    }
                    pathSelector.reselect();
                    pathSelector.revision++;
                    pathSnapshot = pathSelector.snapshot();
                }
                NetworkPathMonitor.publish(networkPathMonitor, pathSnapshot);
                return;
            case 1:
                PathSelector pathSelector2 = this.stateMonitor.state;
                if (!pathSelector2.closed) {
                    // Kind 1 pins this network unconditionally, replacing any earlier pin before
                    // reselect runs.
                    pathSelector2.pinnedKey = network;
                    pathSelector2.reselect();
                    pathSelector2.revision++;
                    pathSnapshot = pathSelector2.snapshot();
                }
                NetworkPathMonitor.publish(networkPathMonitor, pathSnapshot);
                return;
            // Any kind other than 0 or 1 takes this branch, which handles loss of the default
            // network.
            default:
                PathSelector pathSelector3 = this.stateMonitor.state;
                if (!pathSelector3.closed) {
                    if (gd.l_2.a(pathSelector3.pinnedKey, network)) {
                        pathSelector3.pinnedKey = null;
                    }
                    pathSelector3.reselect();
                    pathSelector3.revision++;
                    pathSnapshot = pathSelector3.snapshot();
                }
                NetworkPathMonitor.publish(networkPathMonitor, pathSnapshot);
                return;
        }
    }
}
