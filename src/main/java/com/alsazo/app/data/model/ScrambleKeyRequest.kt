/*
 * Request naming a server, where Gson writes serverId under the JSON key server.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class ScrambleKeyRequest(
    @SerializedName("server") val serverId: String
)
