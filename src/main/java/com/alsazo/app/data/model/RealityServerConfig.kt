/*
 * Holds the Reality server settings, where only enabled and port are non-null.
 */
package com.alsazo.app.data.model

data class RealityServerConfig(
    val enabled: Boolean,
    val port: Int,
    val uuid: String?,
    val publicKey: String?,
    val shortId: String?,
    val serverName: String?,
    val remotePort: Int?,
    val fingerprint: String?
)
