package app.vpn.protocol;

/** The facade's status: CONNECTING_IPC until the service has answered, then the service's state. */
public enum VpnConnectionStatus {
    CONNECTING_IPC, DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING
}
