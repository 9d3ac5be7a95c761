/*
 * Request body carrying a device fingerprint and an optional attribution map that defaults to
 * null.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class AnonymousAccountRequest(
    @SerializedName("device_fingerprint")
    val deviceFingerprint: String,
    @SerializedName("attribution")
    val attribution: Map<String, String>? = null
)
