/*
 * Stop-presence body sending only the connection id under the connection_id key.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class EnhancedPresenceStopRequest(
    @SerializedName("connection_id")
    val connectionId: String
)
