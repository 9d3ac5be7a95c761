package com.lanlevio.basevpn.client

import android.app.Application
import app.rpc.unixserver.TaggedVpnLogger
import app.vpn.protocol.Connected
import app.vpn.protocol.Connecting
import app.vpn.protocol.Disconnected
import app.vpn.protocol.DisconnectedWithReason
import app.vpn.protocol.DisconnectReason
import app.vpn.protocol.FailureReason
import app.vpn.protocol.KnownVpnStatus
import app.vpn.protocol.Rejected
import app.vpn.protocol.RejectionReason
import app.vpn.protocol.ServiceUnavailable
import app.vpn.protocol.VpnCommandAccepted
import app.vpn.protocol.VpnConfig
import app.vpn.protocol.VpnState3
import com.alsazo.app.vpn.LocalSocketShadow
import com.lanlevio.basevpn.vpn.internal.stateholder.VpnStateHolderProvider
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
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
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import vpn.state.TimeMillisSource
import vpnapi.StateHolder

/**
 * The state holder: its commands through the command queue to the VPN process and back, its
 * admission rules, the heartbeat and its state cache. The holder's clocks (vpn.state.TimeMillis*)
 * are the device's clock, which the tests set to the wall clock and move on where time passes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class], instrumentedPackages = ["vpn.state.TimeMillis"])
class VpnStateHolderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    // A unix socket path is at most 107 bytes: the app's files are in a short temp dir.
    private val filesDir: File = Files.createTempDirectory("h").toFile()
    private val process = VpnProcessFixture(filesDir, "vpn_rpc.sock", "vpn_events.sock")
    private val config = VpnConfig("client\nremote 127.0.0.1 1194")

    @Before
    fun setUp() {
        ReflectionHelpers.setField(app.baseContext, "mFilesDir", filesDir)
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - (TimeMillisSource.clock.invoke() as Long)))
    }

    @After
    fun tearDown() {
        process.close()
        filesDir.deleteRecursively()
    }

    private fun newHolder(): StateHolder = VpnStateHolderProvider.create(app, FixtureVpnService::class.java, TaggedVpnLogger("test"))

    private suspend fun StateHolder.await(timeoutMs: Long = 20_000, accept: (VpnState3) -> Boolean): VpnState3 =
        withTimeout(timeoutMs) { stateFlow.first { accept(it) } }

    /** Android starts the service that the holder asks for; the fixture plays its process. */
    private suspend fun deliverStartedService() {
        withTimeout(10_000) {
            while (Shadows.shadowOf(app).peekNextStartedService() == null) delay(20)
        }
        assertEquals(FixtureVpnService::class.java.name, Shadows.shadowOf(app).nextStartedService.component!!.className)
        process.start()
    }

    private suspend fun StateHolder.connected() = coroutineScope {
        val connect = async(Dispatchers.IO) { connect(config) }
        deliverStartedService()
        assertEquals(VpnCommandAccepted.INSTANCE, connect.await())
        await { it is Connected }
    }

    @Test
    fun connectAndDisconnectGoThroughTheService() = runBlocking {
        val holder = newHolder()
        assertTrue(holder.stateFlow.value is Disconnected)
        holder.connected()
        assertEquals(listOf(config.raw), process.started.map { it.config })
        assertEquals(VpnCommandAccepted.INSTANCE, holder.disconnect())
        val stopped = holder.await { it is DisconnectedWithReason } as DisconnectedWithReason
        assertEquals(DisconnectReason.UserRequested, stopped.reason)
    }

    @Test
    fun connectWhileConnectingAndDisconnectWhileDisconnectedAreRefused() = runBlocking {
        process.holdConnecting = true
        val holder = newHolder()
        val connect = async(Dispatchers.IO) { holder.connect(config) }
        deliverStartedService()
        assertEquals(VpnCommandAccepted.INSTANCE, connect.await())
        holder.await { it is Connecting }
        assertEquals(Rejected(RejectionReason.ALREADY_CONNECTING), holder.connect(config))
        assertEquals(VpnCommandAccepted.INSTANCE, holder.disconnect())
        holder.await { it is DisconnectedWithReason }
        assertEquals(Rejected(RejectionReason.ALREADY_DISCONNECTED), holder.disconnect())
        assertEquals(1, process.started.size)
    }

    @Test
    fun aNewHolderStartsFromTheLastStableStateInTheCache() = runBlocking {
        val holder = newHolder()
        holder.connected()
        holder.disconnect()
        holder.await { it is DisconnectedWithReason }
        delay(200)
        // The process goes away, so the new holder keeps the state that it starts with.
        process.stop()
        assertEquals(KnownVpnStatus.WAS_DISCONNECTED, (newHolder().stateFlow.value as Disconnected).lastKnownStatus)
        process.start()
        holder.await { it is DisconnectedWithReason }
        holder.connect(config)
        holder.await { it is Connected }
        // The store publishes a stable state, then caches it.
        delay(200)
        process.stop()
        assertEquals(KnownVpnStatus.WAS_CONNECTED, (newHolder().stateFlow.value as Disconnected).lastKnownStatus)
    }

    @Test
    fun aStoppedServiceEndsInServiceUnavailableThroughTheHeartbeat() = runBlocking {
        val holder = newHolder()
        holder.connected()
        // The state sync that the connect wakes runs first, while the process is still there.
        delay(1_500)
        process.stop()
        // A minute of silence on the device's clock; the heartbeat checks every 15 s.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val unavailable = holder.await(30_000) { it is ServiceUnavailable } as ServiceUnavailable
        assertEquals(FailureReason.Timeout, unavailable.reason)
        assertEquals(KnownVpnStatus.WAS_CONNECTED, unavailable.lastKnownStatus)
    }
}
