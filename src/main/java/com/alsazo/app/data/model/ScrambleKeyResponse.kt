/*
 * Reply carrying a scramble key and port, where Gson reads serverId from the JSON key server_id.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class ScrambleKeyResponse(
    val success: Boolean,

    @SerializedName("server_id")
    val serverId: String? = null,

    val scrambleKey: String?,

    val port: Int?,

    val error: String? = null
)
