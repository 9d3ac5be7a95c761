package com.lanlevio.basevpn.client

import android.net.VpnService
import app.events.server.UnixEventsServer
import app.rpc.unixserver.UnixRpcServer
import app.rpc.unixserver.VpnEngine
import app.rpc.unixserver.start
import com.lanlevio.basevpn.TestLogger
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import ipc.StartParams
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import vpn.state.TimeMillisSource

/** The VpnService subclass that the client tests name; the fixture plays its process. */
class FixtureVpnService : VpnService()

/**
 * The VPN process's side for the client's tests: the part-1 socket servers in [dir] over a
 * VpnEngine whose start reports CONNECTING then CONNECTED and whose stop reports DISCONNECTING
 * then DISCONNECTED (user requested), each published to the events clients as the service does,
 * with the device's time.
 */
class VpnProcessFixture(private val dir: File, private val rpcName: String, private val eventsName: String) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val started = mutableListOf<StartParams>()

    /** Every START that reached the service, refused or not. */
    @Volatile
    var startCalls = 0

    /** Set by a test to make the next starts fail as a restarting service's do (409). */
    @Volatile
    var refuseStarts = 0

    /** Set by a test to keep the tunnel connecting. */
    @Volatile
    var holdConnecting = false

    val engine = VpnEngine(
        { params ->
            startCalls++
            if (refuseStarts > 0) {
                refuseStarts--
                throw IllegalStateException("VPN service restarting")
            }
            started += params
            publish(ConnectionState.CONNECTING)
            if (!holdConnecting) {
                publish(ConnectionState.CONNECTED)
            }
        },
        {
            synchronized(hub.store.lock) { hub.store.disconnectReason = "USER_REQUESTED" }
            publish(ConnectionState.DISCONNECTING)
            publish(ConnectionState.DISCONNECTED)
        },
        { ConnectionState.DISCONNECTED },
        { 4242L },
    )
    private val hub: app.rpc.unixserver.VpnStateHub get() = engine.state
    private var rpc: UnixRpcServer? = null
    private var events: UnixEventsServer? = null

    fun start() {
        rpc = UnixRpcServer(dir, engine, scope, TestLogger, rpcName).also { it.start() }
        events = UnixEventsServer(dir, engine, scope, TestLogger, eventsName).also { it.start() }
    }

    /** The service's state change, merged into the published state and pushed to the clients. */
    fun publish(state: ConnectionState) {
        val merged = hub.store.merge(ipc.VpnState2(state, TimeMillisSource.clock.invoke() as Long, null, 0L, 0L, null, null, false, false, null, null)) ?: return
        hub.lastState = merged
        events?.publishState(merged)
    }

    /** The process goes away: both servers close and their socket files are gone. */
    fun stop() {
        runCatching { events?.close() }
        runCatching { rpc?.close() }
        File(dir, rpcName).delete()
        File(dir, eventsName).delete()
    }

    fun close() {
        stop()
        scope.cancel()
    }
}
