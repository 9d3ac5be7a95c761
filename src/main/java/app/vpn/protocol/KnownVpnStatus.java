package app.vpn.protocol;

/** The last stable state that the cache held when a holder was made. */
public enum KnownVpnStatus {
    WAS_CONNECTED, WAS_DISCONNECTED
}
