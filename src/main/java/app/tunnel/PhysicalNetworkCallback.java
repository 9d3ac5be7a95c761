/*
 * Network callback that keeps a ProtectedUdpRelay's physical socket on a working network. New
 * networks, and capability changes the relay accepts, go to ProtectedUdpRelay.onNetworkChanged. If
 * the bound network is lost, the relay rebinds to another physical network. If there is none, the
 * callback closes and clears relaySocket under the relay lock, so the relay loops drop packets or
 * wait until a network returns.
 */
package app.tunnel;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import java.net.DatagramSocket;

import kotlin.jvm.internal.Intrinsics;

/** Keeps {@link ProtectedUdpRelay} bound to a usable physical network. */
public final class PhysicalNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ProtectedUdpRelay relay;

    public PhysicalNetworkCallback(ProtectedUdpRelay protectedUdpRelay) {
        super();
        this.relay = protectedUdpRelay;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        ProtectedUdpRelay.onNetworkChanged(this.relay, network, "available");
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        ProtectedUdpRelay relay = this.relay;
        // Capability changes on networks the relay judges unusable are ignored.
        if (!relay.isUsableTransport(networkCapabilities)) {
            return;
        }
        ProtectedUdpRelay.onNetworkChanged(relay, network, "capabilities");
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");

        ProtectedUdpRelay owner = this.relay;
        // Losing a network other than the one the relay is bound to needs no action.
        if (!Intrinsics.areEqual(owner.boundNetwork, network)) {
            return;
        }

        Network replacement = owner.findPhysicalNetwork();
        if (replacement != null) {
            try {
                owner.bindRelay(replacement, "network_lost");
            } catch (Throwable error) {
                Log.e("ProtectedUdpRelay", "Failed to rebind UDP relay after network loss: " + error.getMessage(), error);
            }
            return;
        }

        // UdpRelayLoop takes this same lock to read relaySocket, so each loop sees either the old
        // socket or null.
        synchronized (owner.lock) {
            owner.boundNetwork = null;
            try {
                DatagramSocket socket = owner.relaySocket;
                if (socket != null) {
                    socket.close();
                }
            } catch (Exception e) {
            }
            owner.relaySocket = null;
        }
        Log.w("ProtectedUdpRelay", "Physical network lost; waiting for replacement network");
    }
}
