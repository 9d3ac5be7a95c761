/*
 * Starts the VPN process's RPC and events servers on unix-domain sockets in a temp dir and talks
 * to them with IpcTestClient. LocalSocketShadow and its Os.dup shadow carry out Android's native
 * socket calls on the JVM. The servers run on a scope that tearDown cancels and share one
 * VpnEngine. That engine's start callback records every StartParams it gets, its state is
 * DISCONNECTED and its epoch is 777. Each test waits for the socket file to appear before it
 * connects.
 */
package com.lanlevio.basevpn

import app.events.server.UnixEventsServer
import app.rpc.unixserver.UnixRpcServer
import app.rpc.unixserver.VpnEngine
import app.rpc.unixserver.start
import com.alsazo.app.vpn.LocalSocketShadow
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import ipc.NoPayload
import ipc.RpcMethod
import ipc.RpcRequest
import ipc.RpcResultOk
import ipc.RpcResultState
import ipc.StartParams
import ipc.StartRequest
import ipc.VpnState2
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VPN process's two socket servers, reached over unix sockets as the app's process reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class])
class IpcServersTest {
    // A unix socket path is at most 107 bytes: a short temp dir, not Robolectric's.
    private val dir: File = Files.createTempDirectory("ipc").toFile()
    /**
     * With SupervisorJob, one failed server coroutine does not cancel the others; cancelling the
     * scope in tearDown stops both servers.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val applied = mutableListOf<StartParams>()
    private val engine = VpnEngine({ applied += it }, {}, { ConnectionState.DISCONNECTED }, { 777L })

    @After
    fun tearDown() {
        // peerUid is static, so it is reset here; otherwise a refused uid would carry over into
        // later tests.
        LocalSocketShadow.peerUid = null
        scope.cancel()
        // Deleting the dir removes the socket files with it.
        dir.deleteRecursively()
    }

    @Test
    fun rpcServerAnswersHelloStartAndStateAndRefusesAnotherUid() {
        UnixRpcServer(dir, engine, scope, TestLogger, "rpc.sock").start()
        val socket = File(dir, "rpc.sock")
        IpcTestClient.awaitSocket(socket)
        IpcTestClient(socket).use { client ->
            assertTrue(client.hello())
            // A two-line config with operation id op-1, carrying epoch 777, which matches the
            // engine's, so the start is not stale.
            val start = client.call(RpcRequest("s1", RpcMethod.START, StartRequest(StartParams("client\nremote 127.0.0.1 1194", "op-1", 777L))))
            // The ok result echoes the engine's epoch.
            assertEquals(777L, (start.result as RpcResultOk).value.epoch)
            assertEquals(listOf("op-1"), applied.map { it.operationId })
            val state = client.call(RpcRequest("s2", RpcMethod.STATE, NoPayload.instance))
            assertEquals(ConnectionState.DISCONNECTED, (state.result as RpcResultState).value.state)
        }
        // From here on, getPeerCredentials reports another uid, so the next client looks like a
        // different app to the server.
        LocalSocketShadow.peerUid = 99_999
        IpcTestClient(socket).use { stranger ->
            assertFalse(runCatching { stranger.hello() }.getOrDefault(false))
        }
        // The stranger never reached the engine: only one start is recorded.
        assertEquals(1, applied.size)
    }

    @Test
    fun eventsServerPushesOneStateToTwoSubscribers() {
        val server = UnixEventsServer(dir, engine, scope, TestLogger, "events.sock")
        server.start()
        val socket = File(dir, "events.sock")
        IpcTestClient.awaitSocket(socket)
        IpcTestClient(socket).use { first ->
            IpcTestClient(socket).use { second ->
                assertTrue(first.hello())
                assertTrue(second.hello())
                // Each subscriber is first told where the VPN stands.
                assertEquals(ConnectionState.DISCONNECTED, first.nextEvent().payload.value.state)
                assertEquals(ConnectionState.DISCONNECTED, second.nextEvent().payload.value.state)
                // merge returns the stored state; after this first merge its version is 1, as
                // checked below.
                val connected = engine.state.store.merge(VpnState2(ConnectionState.CONNECTED, 5L, null, 0L, 0L, null, null, false, false, null, null))!!
                // One publish reaches every subscriber, each over its own connection.
                server.publishState(connected)
                assertEquals(connected, first.nextEvent().payload.value)
                assertEquals(connected, second.nextEvent().payload.value)
                assertEquals(1L, connected.version)
            }
        }
    }
}
