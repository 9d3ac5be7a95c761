package app.vpn.protocol;

/** Why the service is disconnected, as the holder keeps it; the cache stores its name. */
public enum DisconnectReason {
    Initial, UserRequested, ConnectionFailed, ConnectionLost, Revoked, SystemShutdown
}
