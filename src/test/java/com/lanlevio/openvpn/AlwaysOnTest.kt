package com.lanlevio.openvpn

import android.content.Context
import android.content.Intent
import android.os.UserManager
import app.alwayson.AlwaysOnStateStore
import app.session.VpnStateMapper
import app.vpn.protocol.VpnConnectionStatus
import com.lanlevio.basevpn.vpn.internal.facade.AlwaysOnEntitlementApiProvider
import com.alsazo.app.vpn.LocalSocketShadow
import com.alsazo.app.vpn.SharedCounterShadow
import com.alsazo.app.vpn.TunBuilderShadow
import com.lanlevio.basevpn.IpcTestClient
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import com.lanlevio.openvpn.service.OpenVPNService
import ipc.VpnState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * Always-on: the system starts the VPN service with the VpnService action and no app extras, and
 * the coordinator decides from the store (entitlement and saved config) and the user's unlock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class, TunBuilderShadow::class, SharedCounterShadow::class, SharedCounterShadow.LibraryShadow::class])
class AlwaysOnTest {
    private var controller: ServiceController<OpenVPNService>? = null

    @After
    fun tearDown() {
        OpenVpnHost.endProcess(controller)
    }

    /** What the older app kept in its always-on prefs, in device-protected storage. */
    private fun legacyPrefs(allowed: Boolean?, rawConfig: String?) {
        val editor = OpenVpnHost.app.createDeviceProtectedStorageContext()
            .getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE).edit()
        if (allowed != null) editor.putBoolean("always_on_allowed", allowed)
        if (rawConfig != null) editor.putString("last_raw_config", rawConfig)
        editor.commit()
    }

    private fun userUnlocked(unlocked: Boolean) {
        shadowOf(OpenVpnHost.app.getSystemService(UserManager::class.java)).setUserUnlocked(unlocked)
    }

    /** The system's start: the VpnService action, no app extras. */
    private fun systemStart(): Pair<OpenVPNService, IpcTestClient> {
        OpenVpnHost.nameProcess(vpn = true)
        OpenVpnHost.declareService()
        VpnLibraryInitializer.init(OpenVpnHost.app, OpenVPNService::class.java, {})
        val intent = Intent("android.net.VpnService").setClass(OpenVpnHost.app, OpenVPNService::class.java)
        val service = OpenVpnHost.startService(intent = intent).also { controller = it }.get()
        val events = OpenVpnHost.connect(service, "openvpn_vpn_events.sock")
        OpenVpnHost.whileLooping { check(events.hello()) }
        return service to events
    }

    private fun awaitState(events: IpcTestClient, matches: (VpnState2) -> Boolean): VpnState2 {
        var event = OpenVpnHost.nextEvent(events).payload.value
        while (!matches(event)) event = OpenVpnHost.nextEvent(events).payload.value
        return event
    }

    @Test
    fun anAllowedSystemStartConnectsWithTheSavedConfig() {
        legacyPrefs(allowed = true, rawConfig = OpenVpnHost.config())
        val (service, events) = systemStart()
        val connected = awaitState(events) { it.state == ConnectionState.CONNECTED }
        assertTrue(connected.startedBySystem)
        assertTrue(connected.alwaysOnAllowed)
        assertNotNull(service.currentSession!!.tun)
    }

    @Test
    fun aLockedUserWaitsAndTheStartGoesOnAtUnlock() {
        legacyPrefs(allowed = true, rawConfig = OpenVpnHost.config())
        userUnlocked(false)
        OpenVpnHost.nameProcess(vpn = true)
        OpenVpnHost.declareService()
        VpnLibraryInitializer.init(OpenVpnHost.app, OpenVPNService::class.java, {})
        val intent = Intent("android.net.VpnService").setClass(OpenVpnHost.app, OpenVPNService::class.java)
        val service = OpenVpnHost.startService(intent = intent).also { controller = it }.get()
        // Before unlock the sockets stay closed; the snapshot says why the start waits.
        OpenVpnHost.whileLooping {
            while (service.resolveAlwaysOnStateExtras().startBlockedReason == null) Thread.sleep(10)
        }
        assertEquals("WAITING_FOR_USER_UNLOCK", service.resolveAlwaysOnStateExtras().startBlockedReason)
        assertTrue(service.resolveAlwaysOnStateExtras().waitingForUserUnlock)
        assertNull(service.currentSession)

        userUnlocked(true)
        OpenVpnHost.app.sendBroadcast(Intent("android.intent.action.USER_UNLOCKED"))
        val events = OpenVpnHost.connect(service, "openvpn_vpn_events.sock")
        OpenVpnHost.whileLooping { check(events.hello()) }
        val connected = awaitState(events) { it.state == ConnectionState.CONNECTED }
        assertNull(connected.startBlockedReason)
        assertNotNull(service.currentSession!!.tun)
    }

    @Test
    fun withNoSavedConfigTheStartIsBlockedWithItsReason() {
        legacyPrefs(allowed = true, rawConfig = null)
        val (service, events) = systemStart()
        val blocked = awaitState(events) { it.startBlockedReason != null }
        assertEquals("NO_SAVED_CONFIG", blocked.startBlockedReason)
        assertEquals(ConnectionState.DISCONNECTED, blocked.state)
        assertNull(service.currentSession)
    }

    @Test
    fun theSnapshotThatOnCreateRefreshesIsPublished() {
        legacyPrefs(allowed = true, rawConfig = null)
        OpenVpnHost.nameProcess(vpn = true)
        OpenVpnHost.declareService()
        VpnLibraryInitializer.init(OpenVpnHost.app, OpenVPNService::class.java, {})
        val service = OpenVpnHost.startService().also { controller = it }.get()
        val events = OpenVpnHost.connect(service, "openvpn_vpn_events.sock")
        OpenVpnHost.whileLooping { check(events.hello()) }
        val snapshot = awaitState(events) { it.alwaysOnAllowed }
        assertEquals(ConnectionState.DISCONNECTED, snapshot.state)
        assertFalse(snapshot.startedBySystem)
        // The app's side reads it through the always-on entitlement API's state mapper.
        assertTrue(AlwaysOnEntitlementApiProvider.create(OpenVpnHost.app) is VpnStateMapper)
        val read = VpnStateMapper.map(snapshot)
        assertEquals(VpnConnectionStatus.DISCONNECTED, read.status)
        assertTrue(read.alwaysOnAllowed)
    }

    @Test
    fun theLegacyPrefsMigrateOnce() {
        legacyPrefs(allowed = true, rawConfig = "client\nremote vpn.example 1194 udp")
        val store = AlwaysOnStateStore(OpenVpnHost.app, Dispatchers.IO)
        val migrated = runBlocking { store.readState() }
        assertTrue(migrated.alwaysOnAllowed)
        assertEquals("client\nremote vpn.example 1194 udp", migrated.lastRawConfig)
        assertEquals("legacy-de", migrated.lastWriteSource)
        assertTrue(migrated.legacyPrefsMigrationComplete)
        val prefs = OpenVpnHost.app.createDeviceProtectedStorageContext()
            .getSharedPreferences("com.example.basevpn.always_on", Context.MODE_PRIVATE)
        assertFalse(prefs.contains("always_on_allowed"))

        // Prefs that appear later are not migrated again.
        legacyPrefs(allowed = false, rawConfig = "client\nremote other.example 1194 udp")
        val again = runBlocking { store.readState() }
        assertEquals(migrated, again)
    }
}
