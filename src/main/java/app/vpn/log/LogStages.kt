package app.vpn.log

/** The stages that the SDK's IPC client names in its structured lines. */
object LogStages {
    @JvmField val request = LogStage(LogComponent.VpnClient, "rpc.request")
    @JvmField val handshake = LogStage(LogComponent.VpnClient, "rpc.handshake")
    @JvmField val vpnClient = LogStage(LogComponent.VpnClient, "events.subscribe")
    @JvmField val READINESS_STARTED = LogStage(LogComponent.VpnClient, "ipc.readiness")
    @JvmField val READY = LogStage(LogComponent.VpnClient, "ipc.ready")
    @JvmField val READINESS_TIMEOUT = LogStage(LogComponent.VpnClient, "ipc.readiness.timeout")
}
