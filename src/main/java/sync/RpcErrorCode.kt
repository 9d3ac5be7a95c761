package sync

/** What an RPC error means to the facade, which maps it to the API's VpnError. */
enum class RpcErrorCode {
    Validation, Unknown, Disconnected, ChannelClosed, ServiceRestarting, VpnNotPrepared, ClientNotInitialized,
    Rpc, Internal, VpnAlreadyRunning, PermissionDenied, Unexpected
}
