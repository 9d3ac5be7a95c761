/*
 * Describes one WireGuard server, with Gson mapping the JSON key last_downloaded_at onto
 * lastDownloadedAt.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, name and country are declared non-nullable.
 */
data class WireGuardServer(
    val id: String,
    val name: String,
    val country: String,
    val city: String?,
    val flag: String?,
    val online: Boolean?,
    val configured: Boolean? = null,
    @SerializedName("last_downloaded_at")
    val lastDownloadedAt: String? = null,
    val forsure: Boolean? = null
)
