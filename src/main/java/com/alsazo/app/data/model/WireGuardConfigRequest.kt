/*
 * Holds the single server string carried by a WireGuard configuration request.
 */
package com.alsazo.app.data.model

data class WireGuardConfigRequest(
    val server: String
)
