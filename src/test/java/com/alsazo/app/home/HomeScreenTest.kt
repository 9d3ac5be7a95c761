package com.alsazo.app.home

import backend.BackendStandIn
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.home.HomeScreen.click
import com.alsazo.app.home.HomeScreen.prefs
import com.alsazo.app.home.HomeScreen.see
import com.alsazo.app.home.HomeScreen.texts
import com.alsazo.app.home.HomeScreen.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen of a signed-in free user, driven through its own composables. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() { System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(BackendStandIn.start())) }
    }

    @org.junit.After
    fun finish() = HomeScreen.finish()

    @Test
    fun serverPicker_searchFinds_premiumGatedForFree_freeChoiceSaved() {
        val home = HomeScreen.startSignedIn()
        see(home, "Frankfurt, Germany · ENHANCED")
        click(home, "Change")
        see(home, "Tokyo")

        click(home, "Tokyo")
        see(home, "Premium server")
        click(home, "Close")

        see(home, "Search servers")
        HomeScreen.type(home, "amster")
        assertTrue(waitFor(home) { "Amsterdam" in texts(home) && "Frankfurt" !in texts(home) })
        click(home, "Amsterdam")
        see(home, "Amsterdam, Netherlands · ENHANCED")
        assertTrue(waitFor(home) { runBlocking { prefs.selectedServerId.first() } == "nl-ams-1" })
    }

    @Test
    fun protocolPicker_savesForsure_andKeepsForsureServers() {
        val home = HomeScreen.startSignedIn()
        see(home, "Frankfurt · ENHANCED")

        click(home, "FORSURE")

        see(home, "Frankfurt · FORSURE")
        assertTrue(waitFor(home) { runBlocking { prefs.protocol.first() } == VpnProtocol.FORSURE })
        click(home, "Change")
        see(home, "Tokyo")
        assertFalse("Amsterdam" in texts(home))
    }
}
