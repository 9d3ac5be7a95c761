package app.vpn.protocol;

/**
 * The state holder's view of the VPN: Disconnected (not yet known from the service),
 * Connecting, Connected, Disconnecting, DisconnectedWithReason (the service says disconnected)
 * and ServiceUnavailable.
 */
public interface VpnState3 {
}
