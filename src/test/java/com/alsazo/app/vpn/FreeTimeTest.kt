package com.alsazo.app.vpn

import android.os.SystemClock
import app.ads4.AdsManager
import backend.BackendStandIn
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.data.repository.FreeSessionRepository
import com.alsazo.app.home.HomeScreen
import com.alsazo.app.home.HomeScreen.click
import com.alsazo.app.home.HomeScreen.see
import com.alsazo.app.home.HomeScreen.waitFor
import dagger.hilt.android.EntryPointAccessors
import com.alsazo.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * A new user's free time, from the start: "Continue free with ads" makes an account in free mode,
 * the connect starts its session, home counts the time down on the device's clock, and at its end
 * the app asks the server and stops the tunnel with its text. The backend stand-in's clock moves
 * with the device's, so that both see the same hours pass.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TunBuilderShadow::class, LocalSocketShadow::class])
class FreeTimeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            val wallAtBoot = System.currentTimeMillis() - SystemClock.elapsedRealtime()
            System.setProperty(BackendStandIn.BASE_URL_PROPERTY,
                BackendStandIn.baseUrl(BackendStandIn.start { wallAtBoot + SystemClock.elapsedRealtime() }))
        }
    }

    private val device = ConnectDisconnectTest()

    @Before
    fun setUp() = device.setUp()

    @After
    fun finish() { HomeScreen.finish(); device.tearDown() }

    @Test
    fun continueFree_connect_countsTheFreeTimeDown_andItsEndStopsTheTunnel() {
        val home = HomeScreen.startNew()
        for (button in listOf("Next", "Next", "Get Started")) {
            click(home, button)
            repeat(60) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        }
        // The paywall makes the anonymous account first.
        assertTrue(waitFor(home) { HomeScreen.prefs.authToken.value != null })
        click(home, "Continue free with ads")
        see(home, "Frankfurt · ENHANCED")
        // Free mode: the banner and the ads, with no time yet.
        see(home, "Free time left: 0:00")
        assertTrue(waitFor(home) { (HomeScreen.graph.adsManager.get() as AdsManager).started })

        click(home, "Connect")
        device.deliverStart()
        ConnectDisconnectTest.await(VpnState.CONNECTED)
        assertTrue(waitFor(home) { (HomeScreen.freeMinutes(home) ?: 0) >= 239 })
        val started = HomeScreen.freeMinutes(home)!!
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(waitFor(home) { (HomeScreen.freeMinutes(home) ?: -1) in started - 2..started - 1 })

        // Four hours on: the server says the time is over, and the tunnel stops.
        ShadowSystemClock.advanceBy(Duration.ofHours(4))
        ShadowLooper.idleMainLooper()
        see(home, "Your 4 free hours are up. Watch a short video for +2 hours, or reconnect to start 4 new free hours.")
        assertEquals(SingBoxTunnelService.ACTION_STOP, device.nextStartedService().action)
    }

    /** After the app's free-session start, each free server of the catalogue connects on FORSURE and ENHANCED. */
    @Test
    fun eachFreeServer_connectsOnBothProtocols() {
        signInFree(device.app as com.alsazo.app.UnblockApp)
        runBlocking { (HomeScreen.graph.freeSessionRepository.get() as FreeSessionRepository).startFreeSession().getOrThrow() }
        device.manager = EntryPointAccessors.fromApplication(device.app, ReceiverEntryPoint::class.java).vpnManager.get()
        for (server in listOf("de-fra-1", "nl-ams-1")) for (protocol in VpnProtocol.entries) {
            runBlocking { device.manager.connect(protocol, server, false, null) }
            val controller = device.deliverStart()
            ConnectDisconnectTest.await(VpnState.CONNECTED)
            assertEquals("$protocol", server, VpnController.detail.value)
            device.disconnect(controller)
        }
    }
}
