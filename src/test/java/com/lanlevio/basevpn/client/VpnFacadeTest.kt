/*
 * Runs the VPN client facade against VpnProcessFixture's unix-socket servers, with
 * LocalSocketShadow carrying the sockets on the JVM. setUp starts the fixture's servers before
 * creating the facade over the same directory and socket names. Each test waits on the facade's
 * state flow for a status, and the retry test sets the fixture's refuseStarts count to make starts
 * fail.
 */
package com.lanlevio.basevpn.client

import app.vpn.protocol.StatusException
import app.vpn.protocol.VpnConfig
import app.vpn.protocol.VpnConnectionStatus
import app.vpn.protocol.VpnFacade
import app.vpn.protocol.VpnState2
import com.alsazo.app.vpn.LocalSocketShadow
import com.lanlevio.basevpn.vpn.internal.facade.VpnClientApiProvider
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VPN client facade against the VPN process's sockets: connect, disconnect and its state. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class])
class VpnFacadeTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own directory for the two
     * socket files.
     */
    private val dir: File = Files.createTempDirectory("f").toFile()
    private val process = VpnProcessFixture(dir, "rpc.sock", "events.sock")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val config = VpnConfig("client\nremote 127.0.0.1 1194")
    private lateinit var facade: VpnFacade

    @Before
    fun setUp() {
        process.start()
        facade = VpnClientApiProvider.create(dir, scope, "rpc.sock", "events.sock")
    }

    @After
    fun tearDown() {
        scope.cancel()
        process.close()
        dir.deleteRecursively()
    }

    /**
     * Fails the test with a timeout if no state with this status arrives within 20 seconds.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun awaitStatus(status: VpnConnectionStatus): VpnState2 =
        withTimeout(20_000) { (facade.observeState() as Flow<VpnState2>).first { it.status == status } }

    @Test
    fun connectAndDisconnectAreSeenInTheState() = runBlocking<Unit> {
        // The fixture's engine reports DISCONNECTED at first, so this waits until the facade has
        // seen the process's state before connecting.
        awaitStatus(VpnConnectionStatus.DISCONNECTED)
        facade.connect(config, "user-1")
        // This is checked without waiting, so the START must have reached the fixture by the time
        // connect returns.
        assertEquals(listOf("user-1"), process.started.map { it.operationId })
        val connected = awaitStatus(VpnConnectionStatus.CONNECTED)
        assertEquals("user-1", connected.sessionId)
        facade.disconnect("user-1")
        awaitStatus(VpnConnectionStatus.DISCONNECTED)
    }

    @Test
    fun aRestartingServiceGetsOneRetryAndNoMore() = runBlocking<Unit> {
        awaitStatus(VpnConnectionStatus.DISCONNECTED)
        // One refusal: the first START throws and the single retry succeeds, so startCalls goes
        // from 0 to 2.
        process.refuseStarts = 1
        facade.connect(config, "user-1")
        assertEquals(2, process.startCalls)
        awaitStatus(VpnConnectionStatus.CONNECTED)

        // Two refusals: the retry is refused too, so connect throws and startCalls goes from 2 to
        // 4.
        process.refuseStarts = 2
        try {
            facade.connect(config, "user-1")
            fail("a second refusal was retried")
        } catch (e: StatusException) {
            assertTrue(e.message, e.message!!.startsWith("VPN error 409"))
        }
        assertEquals(4, process.startCalls)
    }
}
