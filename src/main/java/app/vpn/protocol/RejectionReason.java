package app.vpn.protocol;

/** Why a connect or disconnect was refused, by the holder's rules or on its way to the service. */
public enum RejectionReason {
    SERVICE_START_FAILED,
    ALREADY_CONNECTED,
    ALREADY_CONNECTING,
    ALREADY_DISCONNECTED,
    ALREADY_DISCONNECTING,
    INVALID_CONFIG,
    SHUTDOWN,
    IPC_TIMEOUT,
    IPC_CONNECT_FAILED,
    IPC_REMOTE_CLOSED,
    IPC_TIMEOUT_AFTER_SEND,
    IPC_CONNECTION_FAILED,
    UNKNOWN_ERROR
}
