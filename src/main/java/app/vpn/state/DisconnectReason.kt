package app.vpn.state

/** Why the controller went DISCONNECTED; the IPC state carries it to clients. */
enum class DisconnectReason {
    USER_REQUESTED,
    CONNECTION_FAILED,
}
