package app.vpn.state

/** The steps of a connect or disconnect that the controller traces. */
enum class LifecycleEvent {
    CONNECT_REQUESTED,
    CONNECT_PROTOCOL_STARTED,
    CONNECT_CONNECTED_BROADCAST,
    DISCONNECT_REQUESTED,
    DISCONNECT_CONTROLLER_STOP,
    DISCONNECT_PROTOCOL_STOP,
    DISCONNECT_DISCONNECTED,
}
