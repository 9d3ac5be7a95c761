/*
 * Reports success, with an optional expiry in seconds and an optional error message.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class PresenceResponse(
    val success: Boolean,
    @SerializedName("expires_in_seconds")
    val expiresInSeconds: Int? = null,
    val error: String? = null
)
