/*
 * Pairs a server list with the live catalog version it came from.
 */
package com.alsazo.app.data.repository

import com.alsazo.app.data.model.Server

internal data class LiveServerCache(
    val liveCatalogVersion: Int,
    val servers: List<Server>
)
