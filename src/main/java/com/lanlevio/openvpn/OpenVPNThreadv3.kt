package com.lanlevio.openvpn

import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import com.lanlevio.openvpn.service.OpenVPNService
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import net.openvpn.ovpn3.ClientAPI_Config
import net.openvpn.ovpn3.ClientAPI_Event
import net.openvpn.ovpn3.ClientAPI_LogInfo
import net.openvpn.ovpn3.ClientAPI_OpenVPNClient

/**
 * One OpenVPN 3 session of [service], over the config text [config]. The core calls back into it
 * to build the tun with the service's VpnService.Builder, and its events become the service's
 * connection states. OpenVpnThreadTask runs its actions: start (on its own thread, until stopped),
 * stop, pause and resume.
 */
class OpenVPNThreadv3(
    private val service: OpenVPNService,
    private val config: String,
) : ClientAPI_OpenVPNClient() {
    private var builder: VpnService.Builder? = null
    private val started = CountDownLatch(1)

    @Volatile
    var tun: ParcelFileDescriptor? = null
        private set

    @Volatile
    var failure: String? = null
        private set

    /** The tun's settings as the core gave them, e.g. "10.8.0.2/24". */
    val addresses: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    override fun tun_builder_new(): Boolean {
        builder = service.Builder()
        return true
    }

    override fun tun_builder_set_remote_address(address: String, ipv6: Boolean): Boolean = true

    override fun tun_builder_add_address(address: String, prefixLength: Int, gateway: String, ipv6: Boolean, net30: Boolean): Boolean {
        builder?.addAddress(address, prefixLength) ?: return false
        addresses.add("$address/$prefixLength")
        return true
    }

    override fun tun_builder_add_route(address: String, prefixLength: Int, metric: Int, ipv6: Boolean): Boolean {
        builder?.addRoute(InetAddress.getByName(address), prefixLength) ?: return false
        return true
    }

    override fun tun_builder_add_dns_server(address: String, ipv6: Boolean): Boolean {
        builder?.addDnsServer(address) ?: return false
        return true
    }

    override fun tun_builder_set_mtu(mtu: Int): Boolean {
        builder?.setMtu(mtu) ?: return false
        return true
    }

    override fun tun_builder_set_session_name(name: String): Boolean {
        builder?.setSession(name) ?: return false
        return true
    }

    /** The tun's descriptor, or -1 when the system refused it (no VPN permission). */
    override fun tun_builder_establish(): Int {
        val established = builder?.establish() ?: return -1
        tun = established
        return established.fd
    }

    override fun event(event: ClientAPI_Event) {
        VpnStatusLogger.logDebug("OpenVPN event ${event.name}: ${event.info}")
        when (event.name) {
            // The first connect is the controller's own CONNECTING; a lost connection is reported.
            "RECONNECTING" -> service.updateState(ConnectionState.CONNECTING)
            "CONNECTED" -> {
                service.updateState(ConnectionState.CONNECTED)
                started.countDown()
            }
            "DISCONNECTED" -> ended(if (event.error) event.info else null)
        }
    }

    private fun ended(error: String?) {
        if (error != null) failure = error
        if (failure == null && started.count > 0L) failure = "ended before it connected"
        closeTun()
        service.updateState(ConnectionState.DISCONNECTED)
        started.countDown()
    }

    override fun log(info: ClientAPI_LogInfo) {
        VpnStatusLogger.logDebug(info.text)
    }

    /**
     * Waits up to [timeoutMs] for the session to connect; throws with the core's message when it
     * ended instead, or when it took too long.
     */
    fun awaitConnected(timeoutMs: Long) {
        if (!started.await(timeoutMs, TimeUnit.MILLISECONDS)) {
            throw IllegalStateException("OpenVPN session did not connect in ${timeoutMs}ms")
        }
        failure?.let { throw IllegalStateException("OpenVPN session failed: $it") }
    }

    private fun closeTun() {
        tun?.let { runCatching { it.close() } }
        tun = null
    }

    companion object {
        /** Checks the config, then runs the session on the calling thread until it is stopped. */
        @JvmStatic
        fun startSession(thread: OpenVPNThreadv3) {
            val config = ClientAPI_Config()
            config.content = thread.config
            val eval = thread.eval_config(config)
            if (eval.error) {
                VpnStatusLogger.logDebug("OpenVPN config refused: ${eval.message}")
            }
            // A refused config ends connect() at once with a DISCONNECTED event that carries why.
            val status = try {
                thread.connect()
            } catch (error: RuntimeException) {
                // A tun setting that the system refuses ends the session as a failure.
                thread.ended(error.toString())
                return
            }
            if (status.error) {
                VpnStatusLogger.logDebug("OpenVPN session ended: ${status.message}")
            }
        }

        @JvmStatic
        fun pauseSession(thread: OpenVPNThreadv3) {
            thread.pause("paused by the service")
        }

        @JvmStatic
        fun resumeSession(thread: OpenVPNThreadv3) {
            thread.resume()
        }
    }
}
