/*
 * Fetches the catalogue as a free guest through ServerRepository and checks its order, the premium
 * gating, the Reality data and the cached copy.
 */
package com.alsazo.app.data.repository

import com.alsazo.app.data.repository.DataLayerGraph.auth
import com.alsazo.app.data.repository.DataLayerGraph.servers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fetching the server catalogue through ServerRepository, and reading it back from its cache. */
@RunWith(RobolectricTestRunner::class)
class ServerCatalogueTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = DataLayerGraph.useFreshBackend()
    }

    @Test
    fun fetchServers_locksPremiumForUnpaidAccount_andCachesCatalogue() = runBlocking {
        auth.startFreeMode().getOrThrow()

        val fetched = servers.fetchServers().getOrThrow()

        assertEquals(listOf("de-fra-1", "nl-ams-1", "jp-tyo-1", "us-nyc-1"), fetched.map { it.id })
        // An unpaid guest gets jp-tyo-1 and us-nyc-1 flagged as needing an upgrade, and only the
        // first two carry Reality settings.
        assertEquals(listOf(false, false, true, true), fetched.map { it.requiresUpgrade })
        assertEquals(listOf(true, true, false, false), fetched.map { it.reality != null })
        assertEquals("Tokyo", fetched[2].displayName)
        // loadServers and the protocol property must both give back the list just fetched.
        assertEquals(fetched, servers.loadServers())
        assertEquals(fetched, servers.protocol)
    }
}
