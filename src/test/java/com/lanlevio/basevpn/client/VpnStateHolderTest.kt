package com.lanlevio.basevpn.client

import android.app.Application
import app.rpc.unixserver.TaggedVpnLogger
import app.vpn.protocol.Connected
import app.vpn.protocol.Connecting
import app.vpn.protocol.Disconnected
import app.vpn.protocol.DisconnectedWithReason
import app.vpn.protocol.DisconnectReason
import app.vpn.protocol.KnownVpnStatus
import app.vpn.protocol.Rejected
import app.vpn.protocol.RejectionReason
import app.vpn.protocol.VpnCommandAccepted
import app.vpn.protocol.VpnConfig
import app.vpn.protocol.VpnState3
import com.alsazo.app.vpn.LocalSocketShadow
import com.lanlevio.basevpn.vpn.internal.stateholder.VpnStateHolderProvider
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import vpnapi.StateHolder

/** The state holder: its command queue to the VPN process and back, its rules and its state cache. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class])
class VpnStateHolderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    // A unix socket path is at most 107 bytes: the app's files are in a short temp dir.
    private val filesDir: File = Files.createTempDirectory("h").toFile()
    private val process = VpnProcessFixture(filesDir, "vpn_rpc.sock", "vpn_events.sock")
    private val config = VpnConfig("client\nremote 127.0.0.1 1194")

    @Before
    fun setUp() {
        ReflectionHelpers.setField(app.baseContext, "mFilesDir", filesDir)
    }

    @After
    fun tearDown() {
        process.close()
        filesDir.deleteRecursively()
    }

    private fun newHolder(): StateHolder = VpnStateHolderProvider.create(app, FixtureVpnService::class.java, TaggedVpnLogger("test"))

    private suspend fun StateHolder.await(label: String, accept: (VpnState3) -> Boolean): VpnState3 =
        withTimeout(20_000) { stateFlow.first { accept(it) } }.also { println("state $label: $it") }

    /** Android starts the service that the holder asks for; the fixture plays its process. */
    private suspend fun deliverStartedService() {
        val started = withTimeout(10_000) {
            while (true) {
                val intent = Shadows.shadowOf(app).nextStartedService
                if (intent != null) return@withTimeout intent
                kotlinx.coroutines.delay(20)
            }
            @Suppress("UNREACHABLE_CODE") null
        }
        assertEquals(FixtureVpnService::class.java.name, started!!.component!!.className)
        process.start()
    }

    @Test
    fun connectAndDisconnectGoThroughTheService() = runBlocking {
        val holder = newHolder()
        assertTrue(holder.stateFlow.value is Disconnected)
        val connect = async(Dispatchers.IO) { holder.connect(config) }
        deliverStartedService()
        assertEquals(VpnCommandAccepted.INSTANCE, connect.await())
        assertEquals(listOf(config.raw), process.started.map { it.config })
        holder.await("connected") { it is Connected }
        assertEquals(VpnCommandAccepted.INSTANCE, holder.disconnect())
        val stopped = holder.await("disconnected") { it is DisconnectedWithReason } as DisconnectedWithReason
        assertEquals(DisconnectReason.UserRequested, stopped.reason)
    }
}
