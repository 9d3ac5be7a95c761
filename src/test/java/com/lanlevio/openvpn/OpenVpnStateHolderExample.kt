package com.lanlevio.openvpn

import android.content.Intent
import app.vpn.protocol.Connected
import app.vpn.protocol.DisconnectedWithReason
import app.vpn.protocol.VpnConfig
import app.vpn.protocol.VpnConnectionStatus
import app.vpn.protocol.VpnState2
import app.vpn.protocol.VpnState3
import com.alsazo.app.vpn.LocalSocketShadow
import com.alsazo.app.vpn.SharedCounterShadow
import com.alsazo.app.vpn.TunBuilderShadow
import com.lanlevio.basevpn.vpn.internal.facade.VpnClientApiProvider
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer
import com.lanlevio.basevpn.vpn.internal.stateholder.VpnStateHolderProvider
import com.lanlevio.openvpn.service.OpenVPNService
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import vpnapi.LifecycleDelegate
import vpnapi.StateHolder

/**
 * The app's side of the VPN SDK with the OpenVPN service: the app makes a state holder for the
 * OpenVPN protocol, connects with an OpenVPN config and disconnects, and a new holder starts from
 * what the state cache kept. The host's part, and no more: the VPN process's library init, the
 * service's manifest entry, Android's start of the service that the holder asks for, a short files
 * dir shared by both sides (a unix socket path is at most 107 bytes), and the main looper turned
 * while the holder waits (the service's callbacks run there). Prints the holder's states.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class, TunBuilderShadow::class, SharedCounterShadow::class, SharedCounterShadow.LibraryShadow::class])
class OpenVpnStateHolderExample {
    private val app = OpenVpnHost.app
    private val filesDir = Files.createTempDirectory("ovpn").toFile()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun StateHolder.print(label: String, accept: (VpnState3) -> Boolean): VpnState3 =
        OpenVpnHost.whileLooping { runBlocking { stateFlow.first { accept(it) } } }.also { println("$label: $it") }

    @Test
    fun connectAndDisconnectThroughTheOpenVpnService() {
        OpenVpnHost.nameProcess(vpn = true)
        OpenVpnHost.declareService()
        VpnLibraryInitializer.init(app, OpenVPNService::class.java, {})
        ReflectionHelpers.setField(app.baseContext, "mFilesDir", filesDir)

        val holder = VpnStateHolderProvider.createForProtocol(app, LifecycleDelegate.OPENVPN)
        println("holder: " + holder.stateFlow.value)
        scope.launch { holder.stateFlow.collect { println("state: $it") } }
        val connect = scope.async { holder.connect(VpnConfig(OpenVpnHost.config())) }

        // Android starts the service that the holder asked for.
        val intent: Intent = OpenVpnHost.whileLooping {
            var started: Intent? = null
            while (started == null) {
                started = shadowOf(app).nextStartedService
                if (started == null) Thread.sleep(20)
            }
            started
        }
        val controller = Robolectric.buildService(OpenVPNService::class.java, intent)
        ReflectionHelpers.setField(controller.get().baseContext, "mFilesDir", filesDir)
        controller.create().startCommand(0, 1)

        println("connect: " + OpenVpnHost.whileLooping { runBlocking { connect.await() } })
        holder.print("connected") { it is Connected }
        println("disconnect: " + OpenVpnHost.whileLooping { runBlocking { holder.disconnect() } })
        holder.print("disconnected") { it is DisconnectedWithReason }

        val next = VpnStateHolderProvider.createForProtocol(app, LifecycleDelegate.OPENVPN)
        println("new holder from the cache: " + next.stateFlow.value)
        assertTrue(next.stateFlow.value is app.vpn.protocol.Disconnected)

        // The other API, the facade, on the same service's sockets.
        val facade = VpnClientApiProvider.create(filesDir, scope, "openvpn_vpn_rpc.sock", "openvpn_vpn_events.sock")
        @Suppress("UNCHECKED_CAST") val states = facade.observeState() as Flow<VpnState2>
        fun printFacade(status: VpnConnectionStatus) =
            println("facade: " + OpenVpnHost.whileLooping { runBlocking { states.first { it.status == status } } })
        OpenVpnHost.whileLooping { runBlocking { facade.connect(VpnConfig(OpenVpnHost.config()), "example-user") } }
        printFacade(VpnConnectionStatus.CONNECTED)
        OpenVpnHost.whileLooping { runBlocking { facade.disconnect("example-user") } }
        printFacade(VpnConnectionStatus.DISCONNECTED)
        scope.cancel()
        controller.destroy()
        filesDir.deleteRecursively()
    }
}
