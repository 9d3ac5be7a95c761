/*
 * Connectivity callback with two roles chosen by kind: kind 0 follows every network matching the
 * monitor's request, and any other kind follows the default or best-matching network. Each handled
 * event becomes a task posted to the monitor's handler, so selector updates run on that one thread
 * in arrival order. The callback itself touches no selector state. Events the default-network role
 * does not handle go to the superclass.
 */
package com.alsazo.app.vpn;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.google.android.gms.internal.ads.ca0;
import com.google.android.gms.internal.ads.fv;

import java.util.ArrayList;
import java.util.List;

public final class PathNetworkCallback extends ConnectivityManager.NetworkCallback {
    // 0: tracks all matching networks, otherwise tracks the default network.
    public final int kind;
    public final NetworkPathMonitor monitor;

    public PathNetworkCallback(NetworkPathMonitor networkPathMonitor, int kind) {
        this.kind = kind;
        this.monitor = networkPathMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        int kind = this.kind;
        NetworkPathMonitor networkPathMonitor = this.monitor;
        switch (kind) {
            case 0:
                gd.l_2.f(network, "network");
                ConnectivityManager connectivityManager = networkPathMonitor.connectivityManager;
                // The network handle is read on the callback thread and carried into the posted
                // task together with the network.
                long netId = network.getNetworkHandle();
                PathCaps pathCaps = null;
                // On API 26 and later the task carries only the network and its handle, and
                // capabilities and link properties arrive through their own callbacks. Before 26
                // they are queried here and passed along.
                if (Build.VERSION.SDK_INT >= 26) {
                    networkPathMonitor.handler.post(new fv(networkPathMonitor, networkPathMonitor, network, netId));
                    return;
                }
                // Either query can return null if the network is already gone, leaving pathCaps or
                // pathLink null in the posted task.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    pathCaps = PathCaps.of(networkCapabilities);
                }
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                PathLink pathLink = null;
                if (linkProperties != null) {
                    String interfaceName = linkProperties.getInterfaceName();
                    List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                    ArrayList list = new ArrayList<>(tc.n_2.X(linkAddresses, 10));
                    for (LinkAddress address : linkAddresses) {
                        list.add(address.toString());
                    }
                    pathLink = new PathLink(interfaceName, list);
                }
                networkPathMonitor.handler.post(new ca0(networkPathMonitor, networkPathMonitor, network, netId, pathCaps, pathLink));
                return;
            default:
                gd.l_2.f(network, "network");
                // Default-network availability becomes a kind 1 NetworkChangeTask, which pins this
                // network in the selector.
                networkPathMonitor.handler.post(new NetworkChangeTask(networkPathMonitor, networkPathMonitor, network, 1));
                return;
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        int kind = this.kind;
        NetworkPathMonitor networkPathMonitor = this.monitor;
        switch (kind) {
            case 0:
                gd.l_2.f(network, "network");
                // Only the all-networks role handles blocked-status changes; the handle and the
                // new flag travel in the posted task.
                networkPathMonitor.handler.post(new DeferredRunnable(networkPathMonitor, networkPathMonitor, network, network.getNetworkHandle(), blocked));
                return;
            default:
                super.onBlockedStatusChanged(network, blocked);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        int kind = this.kind;
        NetworkPathMonitor networkPathMonitor = this.monitor;
        switch (kind) {
            case 0:
                gd.l_2.f(network, "network");
                gd.l_2.f(networkCapabilities, "caps");
                long netId = network.getNetworkHandle();
                PathCaps pathCaps = PathCaps.of(networkCapabilities);
                // Capabilities are converted to PathCaps on the callback thread, so the posted
                // task carries a PathCaps rather than the framework object.
                networkPathMonitor.handler.post(new DispatchRunnable(networkPathMonitor, networkPathMonitor, network, netId, pathCaps, 0));
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        int kind = this.kind;
        NetworkPathMonitor networkPathMonitor = this.monitor;
        switch (kind) {
            case 0:
                gd.l_2.f(network, "network");
                gd.l_2.f(linkProperties, "link");
                long netId = network.getNetworkHandle();
                String interfaceName = linkProperties.getInterfaceName();
                List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                ArrayList list = new ArrayList<>(tc.n_2.X(linkAddresses, 10));
                for (LinkAddress address : linkAddresses) {
                    list.add(address.toString());
                }
                PathLink pathLink = new PathLink(interfaceName, list);
                // Uses the same DispatchRunnable type as the capability update, with 1 in place of
                // 0 and a PathLink payload.
                networkPathMonitor.handler.post(new DispatchRunnable(networkPathMonitor, networkPathMonitor, network, netId, pathLink, 1));
                return;
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        int kind = this.kind;
        NetworkPathMonitor networkPathMonitor = this.monitor;
        switch (kind) {
            case 0:
                gd.l_2.f(network, "network");
                // Losing a tracked network posts kind 0, which removes the network's entry and
                // clears a matching pin.
                networkPathMonitor.handler.post(new NetworkChangeTask(networkPathMonitor, networkPathMonitor, network, 0));
                return;
            default:
                gd.l_2.f(network, "network");
                // Losing the default network posts kind 2, which keeps the entry and clears the
                // pin only if it pointed at this network.
                networkPathMonitor.handler.post(new NetworkChangeTask(networkPathMonitor, networkPathMonitor, network, 2));
                return;
        }
    }
}
