/*
 * Holds a relay, wgPort, token and key, with optional expiry and refresh values.
 */
package com.alsazo.app.data.model

data class ForSureCredential(
    val relay: String,
    val wgPort: Int,
    val token: String,
    val key: String,
    val expiresAt: String? = null,
    val refreshAfterSec: Int? = null
)
