@file:JvmName("VpnUiKt")
@file:JvmMultifileClass

package app.vpn.ui

import com.alsazo.app.data.model.PrivateTransportConfig
import com.alsazo.app.data.model.Server

/**
 * The server's private transport config, checked before anything is started with it: it must be
 * present and enabled, with an origin and the remote addresses the helper dials.
 */
fun Server.toCustomVpnConfig(): PrivateTransportConfig {
    val config = privateTransport
    require(config != null && config.enabled) {
        "Custom VPN isn't available on this server. Choose another server."
    }
    require(config.origin.isNotBlank()) { "Custom VPN origin is missing" }
    require(!config.remoteAddresses.isNullOrEmpty()) { "Custom VPN remote addresses are missing" }
    return config
}

/** Throws unless the server can be reached through the private transport helper. */
fun checkServer(server: Server) {
    server.toCustomVpnConfig()
}

/** A read-only list holding the one element. */
fun <T> wrapInList(element: T): List<T> = listOf(element)

/** The finished, read-only form of a list built up step by step; empty when nothing was added. */
fun <T> finalizeOrEmpty(list: List<T>): List<T> = if (list.isEmpty()) emptyList() else list.toList()
