package com.alsazo.app.data.model

/**
 * Private WebSocket transport config.
 */
data class PrivateTransportConfig(
    val enabled: Boolean,
    val capability: String,
    val origin: String,
    val tcp_admission_path: String? = null,
    val tcp_ws_path: String? = null,
    val udp_admission_path: String? = null,
    val udp_ws_path: String? = null,
    val expectedEgressIp: String? = null,
    val remoteAddresses: List<String>? = null
)
