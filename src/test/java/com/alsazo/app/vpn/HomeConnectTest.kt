/*
 * Drives the home screen through connect and disconnect in Robolectric, with the backend started
 * once per class and the device's setup and teardown borrowed from a ConnectDisconnectTest
 * instance. Each test taps buttons through the HomeScreen helpers, then plays Android's part by
 * hand: it answers the VPN consent screen through ShadowVpnService and the activity's result, and
 * hands each tunnel-service intent that a tap queued to a ServiceController. awaitConnected
 * delivers the first start and waits for the CONNECTED state. The controller it returns carries
 * the later commands, whose start ids count up from there.
 */
package com.alsazo.app.vpn

import android.app.Activity
import android.content.Intent
import backend.BackendStandIn
import com.alsazo.app.MainActivity
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ServiceController
import com.alsazo.app.home.HomeScreen
import com.alsazo.app.home.HomeScreen.click
import com.alsazo.app.home.HomeScreen.see
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import java.util.concurrent.TimeUnit

/** Connect and disconnect from the home screen's button, with the device's part from ConnectDisconnectTest. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TunBuilderShadow::class, LocalSocketShadow::class])
class HomeConnectTest {
    /**
     * Runs ConnectDisconnectTest's backend setup once, before any test in this class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = ConnectDisconnectTest.backend()
    }

    /**
     * A plain instance used only for its helpers: setUp and tearDown wrap each test, and
     * nextStartedService and deliverStart hand over the intents the app sent to the tunnel
     * service.
     */
    private val device = ConnectDisconnectTest()

    @Before
    fun setUp() = device.setUp()

    @After
    fun finish() { HomeScreen.finish(); device.tearDown() }

    @Test
    fun connectButton_asksConsent_connects_showsServer_thenDisconnects() {
        val home = HomeScreen.startSignedIn()
        see(home, "Not connected")
        see(home, "Frankfurt · ENHANCED")
        // Android has not granted the VPN yet (Robolectric's default): the tap opens its consent
        // screen, and the screen shows no change until the user allows it.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        click(home, "Connect")
        val consent = shadowOf(home).nextStartedActivityForResult
        assertEquals("android.net.vpn.CONSENT", consent.intent.action)
        // With the consent intent captured, prepare is set to report the VPN as granted, so any
        // prepare call from here on finds permission already given, as after the user allowed it.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, null)

        val controller = awaitConnected(home)
        see(home, "Frankfurt · ENHANCED")
        // Right after connecting, the download counter reads zero bytes.
        see(home, "↓ 0 B")

        click(home, "Disconnect")
        val stop = device.nextStartedService()
        assertEquals(SingBoxTunnelService.ACTION_STOP, stop.action)
        // Start id 2: the stop is the service's second command, after the start that connected it.
        controller.withIntent(stop).startCommand(0, 2)
        ConnectDisconnectTest.await(VpnState.DISCONNECTED)
        see(home, "Not connected")
    }

    @Test
    fun consentGiven_afterTheTunnelCameUpMeanwhile_leavesItConnected() {
        val home = HomeScreen.startSignedIn()
        see(home, "Frankfurt · ENHANCED")
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        click(home, "Connect")
        val consent = shadowOf(home).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        // While Android's consent screen is open, the tunnel comes up another way.
        val manager = EntryPointAccessors.fromApplication(home.application, ReceiverEntryPoint::class.java).vpnManager.get()
        // Connects through the app's VpnManager directly, not through the button, while the
        // consent result is still pending.
        runBlocking { manager.connect(VpnProtocol.ENHANCED, "de-fra-1") }
        awaitConnected(home)

        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // Thirty steps of 16 ms, about 480 ms of main-looper time, let the late consent result be
        // handled and the screen redraw before the checks.
        repeat(30) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        // The late grant must neither show the permission error nor take down the running tunnel.
        assertFalse("Android VPN permission was not granted." in HomeScreen.texts(home))
        see(home, "Connected")
    }

    /** Android starts the tunnel service that the tap asked for; the home screen shows it connected. */
    private fun awaitConnected(home: MainActivity): ServiceController<SingBoxTunnelService> {
        val controller = device.deliverStart()
        ConnectDisconnectTest.await(VpnState.CONNECTED)
        see(home, "Connected")
        return controller
    }

    @Test
    fun pausedInternet_restoreInternetButton_endsTheTunnel() {
        val home = HomeScreen.startSignedIn()
        see(home, "Frankfurt · ENHANCED")
        click(home, "Connect")
        val controller = awaitConnected(home)
        // The tunnel's credential can no longer be renewed: the watchdog pauses the internet.
        val manager = EntryPointAccessors.fromApplication(home.application, ReceiverEntryPoint::class.java).vpnManager.get()
        // runBlocking waits for watch to return; the watchdog answers by sending the tunnel
        // service ACTION_PROTECT, which the next lines check and deliver.
        runBlocking { TunnelWatchdog().watch(manager) }
        val protect = device.nextStartedService()
        assertEquals(SingBoxTunnelService.ACTION_PROTECT, protect.action)
        controller.withIntent(protect).startCommand(0, 2)
        see(home, "Internet paused")

        click(home, "Restore internet")
        // The restore intent is the third command (start id 3), after the start and the protect;
        // delivering it ends the tunnel instead of reopening traffic.
        controller.withIntent(device.nextStartedService()).startCommand(0, 3)
        ConnectDisconnectTest.await(VpnState.DISCONNECTED)
        see(home, "Not connected")
    }
}
