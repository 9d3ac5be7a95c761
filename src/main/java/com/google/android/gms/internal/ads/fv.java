package com.google.android.gms.internal.ads;

import android.net.Network;

import com.alsazo.app.vpn.NetworkPathMonitor;

/**
 * The app's path-monitor task that R8 placed under this library package: registers a network
 * that became available (from API 26, whose capabilities and link properties follow in their own
 * callbacks) on the monitor's handler thread, then publishes the snapshot.
 */
public final class fv implements Runnable {
    public final NetworkPathMonitor monitor;
    public final NetworkPathMonitor stateMonitor;
    public final Network network;
    public final long netId;

    public fv(NetworkPathMonitor monitor, NetworkPathMonitor stateMonitor, Network network, long netId) {
        this.monitor = monitor;
        this.stateMonitor = stateMonitor;
        this.network = network;
        this.netId = netId;
    }

    @Override
    public final void run() {
        NetworkPathMonitor.publish(monitor, stateMonitor.state.register(netId, network));
    }
}
