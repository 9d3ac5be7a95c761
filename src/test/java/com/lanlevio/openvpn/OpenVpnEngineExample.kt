package com.lanlevio.openvpn

import app.tunnel.OpenVpnEngine
import app.vpn.protocol.Connected
import com.alsazo.app.data.model.VpnState
import com.alsazo.app.vpn.LocalSocketShadow
import com.alsazo.app.vpn.SharedCounterShadow
import com.alsazo.app.vpn.TunBuilderShadow
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer
import com.lanlevio.openvpn.service.OpenVPNService
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The older app's OpenVPN engine (app/tunnel/OpenVpnEngine.kt) connects and disconnects a server
 * through the SDK's state holder and the OpenVPN service. The host's part, and no more: the VPN
 * process's library init, the service's manifest entry, Android's start of the service that the
 * holder asks for, a short files dir shared by both sides, Android's VPN network while the tun is
 * up, and the main looper turned while the engine waits. The server's OpenVPN config is the
 * example's own (the engine is handed its config). Prints the engine's states.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class, TunBuilderShadow::class, SharedCounterShadow::class, SharedCounterShadow.LibraryShadow::class])
class OpenVpnEngineExample {
    private val app = OpenVpnHost.app
    private val filesDir = Files.createTempDirectory("ovpn").toFile()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Test
    fun engineConnectsAndDisconnectsAServer() {
        // The ":openvpn" process initialises the library; the engine runs in the app's process.
        OpenVpnHost.nameProcess(vpn = true)
        OpenVpnHost.declareService()
        VpnLibraryInitializer.init(app, OpenVPNService::class.java, {})
        OpenVpnHost.nameProcess(vpn = false)
        ReflectionHelpers.setField(app.baseContext, "mFilesDir", filesDir)

        val engine = OpenVpnEngine(app)
        scope.launch { engine.state.collect { println("engine: $it") } }
        val connect = scope.async { engine.connect(OpenVpnHost.config()) }
        val controller = OpenVpnHost.startRequestedService(filesDir)
        OpenVpnHost.whileLooping { runBlocking { connect.await() } }
        OpenVpnHost.whileLooping { runBlocking { engine.openSession().stateFlow.first { it is Connected } } }
        println("the service says Connected, no VPN network yet: ${OpenVpnHost.whileLooping { engine.state.value }}")

        // Android brings up the VPN network for the tun; the connecting watcher sees it.
        OpenVpnHost.vpnNetwork(up = true)
        OpenVpnHost.whileLooping { runBlocking { engine.state.first { it == VpnState.CONNECTED } } }
        println("tun: ${controller.get().currentSession?.addresses}")

        val disconnect = scope.async { engine.disconnect() }
        OpenVpnHost.whileLooping { while (controller.get().currentSession != null) Thread.sleep(20) }
        OpenVpnHost.vpnNetwork(up = false)
        OpenVpnHost.whileLooping { runBlocking { disconnect.await() } }
        println("after disconnect: ${engine.state.value}")

        scope.cancel()
        OpenVpnHost.endProcess(controller)
        filesDir.deleteRecursively()
    }
}
