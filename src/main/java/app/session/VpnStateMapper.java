/*
 * Converts the IPC-side VPN state into the protocol VpnState2, translating the connection status
 * one-to-one and copying the remaining nine fields unchanged in constructor order.
 */
package app.session;

import app.vpn.protocol.VpnConnectionStatus;
import app.vpn.protocol.VpnState2;
import app.vpn.protocol.VpnStateProvider;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStateMapper implements VpnStateProvider {
    public static VpnState2 map(ipc.VpnState2 vpnState) {
        VpnConnectionStatus status;
        Intrinsics.checkNotNullParameter(vpnState, "internal");
        // Each of the four known states maps to the same-named VpnConnectionStatus; any other
        // value reaches default and throws NoWhenBranchMatchedException, and a null state fails
        // the switch itself with a NullPointerException.
        switch (vpnState.state) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case CONNECTED: {
                status = VpnConnectionStatus.CONNECTED;
                break;
            }
            case CONNECTING: {
                status = VpnConnectionStatus.CONNECTING;
                break;
            }
            case DISCONNECTING: {
                status = VpnConnectionStatus.DISCONNECTING;
                break;
            }
            // Last case, so leaving out the break changes nothing.
            case DISCONNECTED: {
                status = VpnConnectionStatus.DISCONNECTED;
            }
        }
        return new VpnState2(status, vpnState.sinceMs, vpnState.sessionId, vpnState.version, vpnState.epoch, vpnState.alwaysOn, vpnState.lockdownEnabled, vpnState.startedBySystem, vpnState.alwaysOnAllowed, vpnState.startBlockedReason);
    }
}
