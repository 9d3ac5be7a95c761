/*
 * Wraps a success flag together with a server list that may be null.
 */
package com.alsazo.app.data.model

data class ServerListResponse(
    val success: Boolean,
    val servers: List<Server>?
)
