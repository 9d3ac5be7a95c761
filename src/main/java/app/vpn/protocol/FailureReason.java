package app.vpn.protocol;

/** Why the service is taken to be unavailable. */
public enum FailureReason {
    Timeout, ProcessDead, ProcessNotRunning, ServiceRestarting, ConnectFailed, RemoteClosed, ProtocolError, Unknown
}
