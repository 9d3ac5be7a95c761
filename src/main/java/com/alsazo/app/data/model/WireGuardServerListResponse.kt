/*
 * Server list reply: a success flag, a nullable list of servers and an optional max_active_configs
 * count.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class WireGuardServerListResponse(
    val success: Boolean,
    val servers: List<WireGuardServer>?,
    @SerializedName("max_active_configs")
    val maxActiveConfigs: Int? = null
)
