package com.lanlevio.openvpn.service

import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService
import com.lanlevio.openvpn.OpenVPNThreadv3
import com.lanlevio.openvpn.OpenVpnThreadTask
import com.lanlevio.openvpn.configuration.OpenVPNConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The OpenVPN protocol's VPN service, in the app's ":openvpn" process. Its sockets are
 * openvpn_vpn_rpc.sock and openvpn_vpn_events.sock; a raw config is the OpenVPN config text, and a
 * start runs one OpenVPN 3 session on its own thread until the tun is up.
 */
class OpenVPNService : BaseVpnService<OpenVPNConfig>() {
    @Volatile
    private var session: OpenVPNThreadv3? = null

    @Volatile
    private var sessionThread: Thread? = null

    /** The running session, while there is one. */
    val currentSession: OpenVPNThreadv3?
        get() = session

    override fun socketRpcFileName(): String = "openvpn_vpn_rpc.sock"

    override fun socketEventsFileName(): String = "openvpn_vpn_events.sock"

    /** A blank config can't be read; any other text is handed to the core, which checks it. */
    override fun wrapConfig(rawConfig: String): OpenVPNConfig? =
        if (rawConfig.isBlank()) null else OpenVPNConfig(configuration = rawConfig)

    /**
     * Starts the session and returns once the core reports the tun up; a refused config or a tun
     * that can't be opened throws with the core's reason.
     */
    override fun startVpnConnection(config: OpenVPNConfig) {
        val thread = OpenVPNThreadv3(this, config.configuration ?: config.buildConfig())
        session = thread
        val worker = Thread(OpenVpnThreadTask(thread, 0), "OpenVPNThreadv3")
        sessionThread = worker
        worker.start()
        thread.awaitConnected(CONNECT_TIMEOUT_MS)
    }

    /** Stops the session and waits for its thread to end. */
    override suspend fun stopVpnConnection() {
        val thread = session ?: return
        withContext(Dispatchers.IO) {
            OpenVpnThreadTask(thread, 1).run()
            sessionThread?.join(STOP_TIMEOUT_MS)
        }
        session = null
        sessionThread = null
    }

    private companion object {
        const val CONNECT_TIMEOUT_MS = 30_000L
        const val STOP_TIMEOUT_MS = 5_000L
    }
}
