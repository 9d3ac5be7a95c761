package app.tunnel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.net.SocketException

/**
 * Creates a protected UDP relay that binds to the physical network,
 * bypassing the VPN TUN device's routing rules.
 *
 * By binding to the physical network via Network.bindSocket(), traffic
 * goes through the physical interface directly instead of the VPN.
 */
class ProtectedUdpRelay(
    private val serverPort: Int,
    private val context: Context,
    private val serverIP: String
) {
    /**
     * Guards the swap of relaySocket between bindRelay and stop; the old socket is closed after
     * the lock is released.
     */
    @JvmField
    val lock = Any()

    /**
     * Volatile, so a write from the thread calling start or stop is visible to other threads
     * without taking lock.
     */
    @Volatile
    @JvmField
    var running = false

    @JvmField
    var listenSocket: DatagramSocket? = null

    @JvmField
    var relaySocket: DatagramSocket? = null

    @Volatile
    @JvmField
    var relayAddress: java.net.InetSocketAddress? = null

    /**
     * Compared in onNetworkChanged so that a callback for the network already in use does not open
     * a new socket.
     */
    @Volatile
    @JvmField
    var boundNetwork: Network? = null

    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: PhysicalNetworkCallback? = null

    /**
     * Find the physical (non-VPN) network interface.
     * Returns the physical network, or null if none is found.
     */
    fun findPhysicalNetwork(): Network? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Try the active network first (the real path out of the device).
        cm.activeNetwork?.let { network ->
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null && isUsableTransport(capabilities)) {
                return network
            }
        }

        // Fall back to any other usable non-VPN network.
        cm.allNetworks.forEach { network ->
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null && isUsableTransport(capabilities)) {
                return network
            }
        }

        // Null when no network passes isUsableTransport, for example when only a VPN is up; start
        // then throws.
        return null
    }

    /**
     * Open a DatagramSocket bound to the PHYSICAL network and start relaying.
     * Listen on UDP 127.0.0.1:51822 -> forward to serverIP:serverPort using physical binding.
     *
     * @throws IllegalStateException if no physical network is available
     */
    fun start() {
        // Runs stop first, so a repeated start closes the earlier sockets and callback and frees
        // port 51822 before it is bound again.
        stop()
        running = true

        // Find physical network upfront
        val network = findPhysicalNetwork()
            ?: throw IllegalStateException("No physical network available for Hysteria relay")
        boundNetwork = network
        Log.d(TAG, "Physical network: $network")

        // Local listen socket on 127.0.0.1:51822
        val ss = DatagramSocket(null).apply {
            // Set on the unbound socket from DatagramSocket(null), because the option must be
            // applied before bind.
            reuseAddress = true
            bind(InetSocketAddress("127.0.0.1", 51822))
        }
        listenSocket = ss

        bindRelay(network, "start")
        registerNetworkMonitor()
        Log.d(TAG, "UDP relay listening on 127.0.0.1:51822 -> $serverIP:$serverPort")

        // Both threads receive the same listen socket; the constants 0 and 1 select the direction
        // each loop handles.
        Thread(UdpRelayLoop(this, ss, UDP_RELAY_LOOP_TX)).start()

        Thread(UdpRelayLoop(this, ss, UDP_RELAY_LOOP_RX)).start()
    }

    fun bindRelay(network: Network, reason: String) {
        val socket = DatagramSocket(null as SocketAddress?)
        // If binding fails with a SecurityException, the physical network is looked up again and
        // binding is retried once; a second failure propagates.
        val resolvedNetwork = try {
            val bound = try {
                network.bindSocket(socket)
                network
            } catch (e: SecurityException) {
                Log.w(TAG, "bindSocket EPERM, refreshing physical network: ${e.message}")
                val fallback = findPhysicalNetwork()
                    ?: throw IllegalStateException("No physical network available for Hysteria relay")
                fallback.bindSocket(socket)
                fallback
            }
            // Connecting a UDP socket sends no packet; it fixes the only peer the socket exchanges
            // datagrams with.
            socket.connect(InetSocketAddress(serverIP, serverPort))
            bound
        } catch (e: Throwable) {
            // On any failure the new socket is closed, so relaySocket only ever holds a socket
            // that is both bound and connected.
            socket.closeQuietly()
            throw e
        }
        val previousSocket = synchronized(lock) {
            val old = relaySocket
            relaySocket = socket
            boundNetwork = resolvedNetwork
            old
        }
        previousSocket?.closeQuietly()
        Log.d(TAG, "UDP relay rebound to $resolvedNetwork ($reason)")
    }

    fun isUsableTransport(capabilities: NetworkCapabilities): Boolean {
        // A network with a VPN transport is rejected even if it also reports Wi-Fi, cellular or
        // Ethernet.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    private fun registerNetworkMonitor() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = PhysicalNetworkCallback(this)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
        // A failed registration is only logged; the relay keeps its first network but is not
        // rebound on later changes.
        runCatching {
            cm.registerNetworkCallback(request, callback)
            connectivityManager = cm
            networkCallback = callback
        }.onFailure { error ->
            Log.w(TAG, "Failed to register network monitor: ${error.message}")
        }
    }

    fun stop() {
        running = false
        connectivityManager?.let { cm ->
            networkCallback?.let { callback ->
                runCatching { cm.unregisterNetworkCallback(callback) }
                    .onFailure { Log.w(TAG, "Failed to unregister network monitor: ${it.message}") }
                connectivityManager = null
                networkCallback = null
            }
        }
        listenSocket?.closeQuietly()
        // Cleared under the same lock that bindRelay uses for its swap.
        synchronized(lock) {
            relaySocket?.closeQuietly()
            relaySocket = null
        }
        listenSocket = null
        relayAddress = null
        boundNetwork = null
        Log.d(TAG, "UDP relay stopped")
    }

    companion object {
        private const val TAG = "ProtectedUdpRelay"
        const val UDP_RELAY_LOOP_TX = 0
        const val UDP_RELAY_LOOP_RX = 1

        fun DatagramSocket.closeQuietly() {
            try {
                close()
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun isSocketClosed(error: Exception): Boolean {
            // Matches on message text; orEmpty turns a null message into an empty string, so no
            // check is needed.
            val msg = error.message.orEmpty()
            return error is SocketException &&
                (msg.contains("Socket closed", ignoreCase = true) ||
                    msg.contains("Socket is closed", ignoreCase = true))
        }

        @JvmStatic
        fun onNetworkChanged(relay: ProtectedUdpRelay, network: Network, event: String) {
            // Returns while no monitor is registered, for example after stop, so late callbacks do
            // nothing.
            val cm = relay.connectivityManager ?: return
            val capabilities = cm.getNetworkCapabilities(network) ?: return
            if (!relay.isUsableTransport(capabilities)) return
            if (relay.boundNetwork == network) return
            // On failure the previous relay socket stays in use, because bindRelay swaps only
            // after connect succeeds.
            runCatching { relay.bindRelay(network, event) }
                .onFailure { Log.e(TAG, "Failed to rebind UDP relay on network change: ${it.message}", it) }
        }
    }
}
