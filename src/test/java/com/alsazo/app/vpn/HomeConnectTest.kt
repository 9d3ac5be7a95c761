package com.alsazo.app.vpn

import android.app.Activity
import android.content.Intent
import backend.BackendStandIn
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.home.HomeScreen
import com.alsazo.app.home.HomeScreen.click
import com.alsazo.app.home.HomeScreen.see
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** Connect and disconnect from the home screen's button, with the device's part from ConnectDisconnectTest. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TunBuilderShadow::class, LocalSocketShadow::class])
class HomeConnectTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = ConnectDisconnectTest.backend()
    }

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
        ShadowVpnService.setPrepareResult(null)
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, null)

        val controller = device.deliverStart()
        ConnectDisconnectTest.await(VpnState.CONNECTED)
        see(home, "Connected")
        see(home, "Frankfurt · ENHANCED")
        see(home, "↓ 0 B")

        click(home, "Disconnect")
        val stop = device.nextStartedService()
        assertEquals(SingBoxTunnelService.ACTION_STOP, stop.action)
        controller.withIntent(stop).startCommand(0, 2)
        ConnectDisconnectTest.await(VpnState.DISCONNECTED)
        see(home, "Not connected")
    }
}
