/*
 * Presence report body with a connection id, server, app version, and Long byte counts under
 * snake_case JSON keys.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class EnhancedPresenceRequest(
    @SerializedName("connection_id")
    val connectionId: String,
    val server: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("bytes_received")
    val bytesReceived: Long,
    @SerializedName("bytes_sent")
    val bytesSent: Long
)
