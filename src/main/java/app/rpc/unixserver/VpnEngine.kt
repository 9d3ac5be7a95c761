/*
 * Serializes start and stop requests to the VPN. Each request takes a mutex, rejects a client
 * epoch that differs from the current status, then runs the config applier or the stop callback
 * with an AcceptLoopKey in its coroutine context. It reports a snapshot of epoch, session id and
 * version. Status is read from the VpnStateHub, which is seeded at construction from the
 * registry's ConnectionState and the time provider.
 */
package app.rpc.unixserver

import app.vpn.ReflectiveFunction

import app.vpn.protocol.VpnLogger
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState

import app.ipc.RuntimeCleanupTask
import app.vpn.VpnCommandDispatcher
import ipc.StopParams
import ipc.StartParams
import ipc.OkResult
import ipc.VpnState2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class VpnEngine(
    val configApplier: suspend (StartParams) -> Unit,
    val stopAction: suspend () -> Unit,
    registry: () -> Any?,
    timeProvider: () -> Long
) {
    var pendingStopAction: VpnCommandDispatcher? = null

    private val logger: VpnLogger = TaggedVpnLogger("RealVpnEngine")

    val state = VpnStateHub(
        initialState = (registry() as ConnectionState).toStatus(),
        startedAtEpoch = timeProvider(),
        timeProvider = timeProvider
    )

    private val mutex = Mutex()
    /**
     * The status is the state hub's current one, which the hub publishes.
     */
    private val currentStatus: VpnState2
        get() = state.currentState

    private val lock = Any()

    // Callbacks run inside an AcceptLoopKey context; calling start/stop from there would deadlock on the mutex.
    private suspend fun checkNotReentrant(action: String) {
        if (currentCoroutineContext()[LocalRpcAcceptor] != null) {
            // Throws IllegalStateException with this message, so nothing after the check runs.
            check(false) { "Re-entrant call to $action detected! Do not call start()/stop() from within startVpn/stopVpn callbacks. This would cause a deadlock." }
        }
    }

    // A client that passes an epoch must match the current one.
    private fun checkEpoch(clientEpoch: Long?, action: String) {
        if (clientEpoch == null) return
        val expected = currentStatusValue().epoch
        // With a current epoch of 7, a client epoch of 7 proceeds, while 6 throws
        // IllegalStateException reporting expected=7, actual=6; a null epoch has already returned
        // above.
        check(clientEpoch == expected) {
            "Stale client epoch for $action: expected=$expected, actual=$clientEpoch"
        }
    }

    private fun currentStatusValue(): VpnState2 = synchronized(lock) { currentStatus }

    private suspend fun <T> withEpochLock(
        action: String,
        expectedEpoch: Long?,
        block: suspend () -> T
    ): T {
        // The epoch check runs under the mutex, so no other start or stop can run between the
        // check and the block.
        return mutex.withLock {
            checkEpoch(expectedEpoch, action)
            block()
        }
    }

    suspend fun start(request: StartParams): OkResult {
        checkNotReentrant("start")
        withEpochLock("start", request.clientEpoch) {
            withContext(AcceptLoopKey(), ApplyConfigAction(this, request))
        }
        // The snapshot is read after the mutex is released, so it may already reflect a later
        // start or stop.
        return snapshot()
    }

    suspend fun stop(request: StopParams): OkResult {
        checkNotReentrant("stop")
        withEpochLock("stop", request.clientEpoch) {
            withContext(AcceptLoopKey(), StopEngineAction(this))
        }
        return snapshot()
    }

    fun snapshot(): OkResult {
        val status = currentStatusValue()
        return OkResult(
            status.epoch,
            status.sessionId,
            status.version
        )
    }

    /** The state that the engine last published, for the STATE method and the heartbeat. */
    fun currentStatus(): VpnState2 = currentStatusValue()
}
