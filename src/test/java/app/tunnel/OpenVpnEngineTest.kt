/*
 * Robolectric tests of OpenVpnEngine. One test runs a full connect and disconnect through a
 * started OpenVPNService while the blocking waits run inside whileLooping. The others pin down
 * three things: which rejection reasons count as transient, how engine events map to the app's
 * VpnState given the attempt's age and the VPN network, and how the connecting watcher behaves
 * near its 15 s window.
 */
package app.tunnel

import app.vpn.protocol.Connected
import app.vpn.protocol.DisconnectReason
import app.vpn.protocol.DisconnectedWithReason
import app.vpn.protocol.Rejected
import app.vpn.protocol.RejectionReason
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.vpn.LocalSocketShadow
import com.alsazo.app.vpn.SharedCounterShadow
import com.alsazo.app.vpn.TunBuilderShadow
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer
import com.lanlevio.openvpn.OpenVpnHost
import com.lanlevio.openvpn.service.OpenVPNService
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric uses these shadow classes in place of the classes they shadow for every test here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class, TunBuilderShadow::class, SharedCounterShadow::class, SharedCounterShadow.LibraryShadow::class])
class OpenVpnEngineTest {
    private val app = OpenVpnHost.app
    /**
     * JUnit makes a new instance for each test method, so fields such as connectingSince start
     * fresh in each test.
     */
    private val engine = OpenVpnEngine(app)

    @Test
    fun connectsAndDisconnectsThroughTheOpenVpnService() {
        val filesDir = Files.createTempDirectory("ovpn").toFile()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The library is initialized while the process is named as the VPN one; the name is
        // switched back before the engine is used.
        OpenVpnHost.nameProcess(vpn = true)
        OpenVpnHost.declareService()
        VpnLibraryInitializer.init(app, OpenVPNService::class.java, {})
        OpenVpnHost.nameProcess(vpn = false)
        // Sets the app context's files directory to the temp directory through reflection; the
        // same directory goes to the started service below.
        ReflectionHelpers.setField(app.baseContext, "mFilesDir", filesDir)

        // The connect starts before the service does, so the request is already in flight when
        // startRequestedService runs; it is awaited only afterwards.
        val connect = scope.async { engine.connect(OpenVpnHost.config()) }
        val controller = OpenVpnHost.startRequestedService(filesDir)
        OpenVpnHost.whileLooping { runBlocking { connect.await() } }
        OpenVpnHost.whileLooping { runBlocking { engine.openSession().stateFlow.first { it is Connected } } }
        assertNotNull(controller.get().currentSession?.tun)
        // The session is Connected but no VPN network is up yet, so the engine still reports
        // CONNECTING until vpnNetwork(up = true).
        assertEquals(VpnState.CONNECTING, OpenVpnHost.whileLooping { engine.state.value })
        OpenVpnHost.vpnNetwork(up = true)
        OpenVpnHost.whileLooping { runBlocking { engine.state.first { it == VpnState.CONNECTED } } }

        val disconnect = scope.async { engine.disconnect() }
        // Polls every 20 ms until the service drops its session; only then is the network taken
        // down and the disconnect awaited.
        OpenVpnHost.whileLooping { while (controller.get().currentSession != null) Thread.sleep(20) }
        OpenVpnHost.vpnNetwork(up = false)
        OpenVpnHost.whileLooping { runBlocking { disconnect.await() } }
        assertEquals(VpnState.DISCONNECTED, engine.state.value)
        assertNull(controller.get().currentSession)
        scope.cancel()
        // Cancelling the scope and ending the service process keeps coroutines and the controller
        // from outliving the test.
        OpenVpnHost.endProcess(controller)
    }

    @Test
    fun startAndIpcFailuresAreRetriedOthersAreNot() {
        // Filters RejectionReason.entries, which keep declaration order, so the expected list must
        // follow the enum's order.
        val transient = RejectionReason.entries.filter { engine.isTransientConnectRejection(Rejected(it)) }
        assertEquals(
            listOf(RejectionReason.SERVICE_START_FAILED, RejectionReason.IPC_TIMEOUT, RejectionReason.IPC_CONNECT_FAILED,
                RejectionReason.IPC_REMOTE_CLOSED, RejectionReason.IPC_TIMEOUT_AFTER_SEND, RejectionReason.IPC_CONNECTION_FAILED,
                RejectionReason.UNKNOWN_ERROR),
            transient,
        )
    }

    @Test
    fun eventsOfTheAttemptsFirst15sReadAsConnecting() {
        val now = System.currentTimeMillis()
        // Sets connectingSince to now minus the given age, or to 0 when the age is null. It then
        // feeds one event, cancels any state watch that event started so nothing carries into the
        // next read, and returns the state.
        fun read(event: app.vpn.protocol.VpnState3, attemptAgeMs: Long?): VpnState {
            engine.connectingSince = attemptAgeMs?.let { now - it } ?: 0L
            engine.onEngineEvent(event)
            engine.cancelStateWatch()
            return engine.state.value
        }
        // Connected without a VPN network: still connecting for 15 s, then an error.
        assertEquals(VpnState.CONNECTING, read(Connected(now, now, 1, "s"), 10_000))
        // At 16,000 ms the attempt is past the 15 s window with still no VPN network, so the same
        // event reads as ERROR.
        assertEquals(VpnState.ERROR, read(Connected(now, now, 1, "s"), 16_000))
        // Disconnected while the attempt runs is the attempt going on; after it, its reason decides.
        assertEquals(VpnState.CONNECTING, read(DisconnectedWithReason(now, DisconnectReason.ConnectionFailed, 1), 1_000))
        // A null age gives connectingSince 0, so the reason decides: ConnectionLost gives ERROR
        // and UserRequested gives DISCONNECTED.
        assertEquals(VpnState.ERROR, read(DisconnectedWithReason(now, DisconnectReason.ConnectionLost, 1), null))
        assertEquals(VpnState.DISCONNECTED, read(DisconnectedWithReason(now, DisconnectReason.UserRequested, 1), null))
        OpenVpnHost.vpnNetwork(up = true)
        // With the VPN network up, Connected reads as CONNECTED even with no attempt running.
        assertEquals(VpnState.CONNECTED, read(Connected(now, now, 1, "s"), null))
    }

    @Test
    fun connectingWatcherWaitsForTheVpnNetworkFor15s() {
        engine.mutableState.value = VpnState.CONNECTING
        engine.connectingSince = System.currentTimeMillis() - 14_500
        // At 14,500 ms only 500 ms of the window is left; the watcher finishes with no network and
        // the state is still CONNECTING.
        OpenVpnHost.whileLooping { runBlocking { connectingWatcher(engine) } }
        assertEquals(VpnState.CONNECTING, engine.state.value)

        engine.connectingSince = System.currentTimeMillis()
        val watcher = CoroutineScope(Dispatchers.IO).async { connectingWatcher(engine) }
        OpenVpnHost.vpnNetwork(up = true)
        OpenVpnHost.whileLooping { runBlocking { watcher.await() } }
        assertEquals(VpnState.CONNECTED, engine.state.value)
        // A fresh attempt: bringing the network up lets the watcher set CONNECTED and reset
        // connectingSince to 0.
        assertEquals(0L, engine.connectingSince)
    }
}
