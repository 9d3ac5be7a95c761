/*
 * Drives the home screen of a signed-in guest through its composables via HomeScreen, against one
 * BackendStandIn shared by the whole class. The tests cover the server picker with its search and
 * premium gate, the protocol switch, the settings plans and a failed connect. The @After method
 * ends the activity, so each test opens a new one.
 */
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
import org.robolectric.shadows.ShadowVpnService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** The home screen of a signed-in free user, driven through its own composables. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() { server = BackendStandIn.start(); System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(server)) }

        /**
         * Kept so that a test can swap the server's dispatcher and later put it back.
         */
        lateinit var server: MockWebServer
    }

    @org.junit.After
    fun finish() = HomeScreen.finish()

    @Test
    fun serverPicker_searchFinds_premiumGatedForFree_freeChoiceSaved() {
        val home = HomeScreen.startSignedIn()
        see(home, "Frankfurt, Germany · ENHANCED")
        click(home, "Change")
        see(home, "Tokyo")

        // Tokyo is premium, so a free user gets the premium dialog instead of a selection.
        click(home, "Tokyo")
        see(home, "Premium server")
        click(home, "Close")

        see(home, "Search servers")
        HomeScreen.type(home, "amster")
        // "amster" must match Amsterdam by a lower-case part of its name and must filter Frankfurt
        // out.
        assertTrue(waitFor(home) { "Amsterdam" in texts(home) && "Frankfurt" !in texts(home) })
        click(home, "Amsterdam")
        see(home, "Amsterdam, Netherlands · ENHANCED")
        // The saved choice is read from AuthManager's flow, polled through frames until it reads
        // nl-ams-1.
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
        // Under FORSURE the picker still lists Tokyo but not New York.
        assertFalse("New York" in texts(home))
    }

    /** Settings, opened from home, loads the Play plans of the backend's config for its subscription card. */
    @Test
    fun settings_loadsThePlayPlans() {
        val home = HomeScreen.startSignedIn()
        click(home, "Settings", icon = true)
        see(home, "Weekly \u2014 $2.99 / week")
    }

    @Test
    fun connect_whileTheFreeSessionIsUnavailable_showsTheAppsText() {
        val home = HomeScreen.startSignedIn(freeSession = true)
        see(home, "Frankfurt · ENHANCED")
        // The backend cannot start the free session now: an empty 503.
        val standIn = server.dispatcher
        // Answers only POST /api/free/session with an empty 503 and hands every other request to
        // the original dispatcher.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "POST" && request.path == "/api/free/session") MockResponse().setResponseCode(503) else standIn.dispatch(request)
        }
        try {
            // A null prepare result makes VpnService.prepare report the app as already allowed, so
            // Connect needs no permission dialog.
            ShadowVpnService.setPrepareResult(null)
            click(home, "Connect")
            see(home, "Free session unavailable")
            see(home, "Not connected")
        } finally {
            // The original dispatcher is restored even when the test fails, since later tests in
            // the class use the same server.
            server.dispatcher = standIn
        }
    }
}
