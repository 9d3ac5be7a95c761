package com.google.android.gms.internal.ads;

import android.net.Network;

import com.alsazo.app.vpn.NetworkPathMonitor;
import com.alsazo.app.vpn.PathCaps;
import com.alsazo.app.vpn.PathLink;
import com.alsazo.app.vpn.PathSelector;
import com.alsazo.app.vpn.PathSnapshot;

/**
 * The app's path-monitor task that R8 placed under this library package: before API 26 a network
 * arrives with its capabilities and link properties read at once, so it is registered with both
 * on the monitor's handler thread (either may be null when the network already went), then the
 * last snapshot is published.
 */
public final class ca0 implements Runnable {
    public final NetworkPathMonitor monitor;
    public final NetworkPathMonitor stateMonitor;
    public final Network network;
    public final long netId;
    public final PathCaps caps;
    public final PathLink link;

    public ca0(NetworkPathMonitor monitor, NetworkPathMonitor stateMonitor, Network network, long netId, PathCaps caps, PathLink link) {
        this.monitor = monitor;
        this.stateMonitor = stateMonitor;
        this.network = network;
        this.netId = netId;
        this.caps = caps;
        this.link = link;
    }

    @Override
    public final void run() {
        PathSelector selector = stateMonitor.state;
        PathSnapshot snapshot = selector.register(netId, network);
        if (caps != null) {
            snapshot = selector.onCapabilities(network, netId, caps);
        }
        if (link != null) {
            snapshot = selector.onLinkProperties(network, netId, link);
        }
        NetworkPathMonitor.publish(monitor, snapshot);
    }
}
