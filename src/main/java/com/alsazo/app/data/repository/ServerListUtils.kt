/*
 * Parses a server list from JSON in one of two forms. The first is an object wrapper whose version
 * field must equal 1. The second is a bare array. The file then marks each server as free or
 * upgrade-gated, based on whether the user has premium.
 */
package com.alsazo.app.data.repository

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.alsazo.app.data.model.Server

object ServerListUtils {
    fun parseServers(json: String): List<Server> {
        val gson = Gson()
        val root = JsonParser.parseString(json)
        return if (root.isJsonObject) {
            val payload = gson.fromJson(root, LiveServerCache::class.java)
            require(payload.liveCatalogVersion == 1) { "Unsupported server cache version" }
            requireNotNull(payload.servers)
        } else {
            val type = object : TypeToken<List<Server>>() {}.type
            // A JSON null at the root becomes an empty list through orEmpty.
            gson.fromJson<List<Server>?>(root, type).orEmpty().normalizeBlankIds()
        }
    }

    fun applyFreeAccessFlags(hasPremium: Boolean, servers: List<Server>): List<Server> {
        return servers.map { server ->
            val requiresUpgrade = if (server.freeAccess == true || server.accessTier.equals("free", ignoreCase = true)) {
                false
            } else {
                server.requiresUpgrade ?: !hasPremium
            }
            server.copy(
                reality = if (requiresUpgrade) null else server.reality,
                requiresUpgrade = requiresUpgrade
            )
        }
    }

    /**
     * Only an id exactly equal to the empty string triggers the copy. Ids made of whitespace are
     * left unchanged.
     */
    private fun List<Server>.normalizeBlankIds(): List<Server> = map {
        if (it.id == "") it.copy(reality = null) else it
    }
}
