/*
 * Owns the lifecycle of an RPC server and an events server built over one VPN engine. start runs
 * under a mutex and the started flag. It builds both servers, starts them, routes each state
 * change from the engine's state hub to the events server, and starts the heartbeat loop. On the
 * four listed failure types it lets the session controller recover before rethrowing. takeSnapshot
 * hands the current servers to StopJob and clears them, and StopJob stores the servers' shutdown
 * statuses back in primaryState and secondaryState.
 */
package app.ipc

import com.lanlevio.basevpn.vpn.internal.service.VpnSessionFactory

import app.events.server.ServerShutdownStatus
import app.rpc.unixserver.ShutdownStatus
import app.rpc.unixserver.VpnEngine
import app.rpc.unixserver.VpnStateHub
import app.rpc.unixserver.start
import app.rpc.unixserver.OrderedStateNotifier as StateDeliverer
import app.ipc.PrimaryChannel as RpcHandle
import app.ipc.SecondaryChannel as EventsHandle
import app.ipc.RuntimeServers as IpcRuntimeServers
import logging.Logger
import app.vpn.control2.VpnSessionController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

/**
 * Controller-facing IPC runtime.
 *
 * Encapsulates:
 * - RPC server
 * - controller events server
 * - controller-side heartbeat loop driven by the VPN state
 */
class IpcRuntime(
    config: IpcRuntimeConfig,
    sessionFactory: VpnSessionFactory,
) {

    /**
     * StopJob reads this flag, and when ready is true at stop time the servers are fast-closed
     * instead of stopped with a timeout.
     */
    internal val registry: ShutdownFlag = ShutdownFlag()
    /**
     * Both factories take the same config and differ only in the index argument: 0 for the RPC
     * handle and 1 for the events handle.
     */
    @Suppress("UNCHECKED_CAST")
    private val rpcFactory: (VpnEngine) -> RpcHandle = RuntimeServerFactory(config, 0) as (VpnEngine) -> RpcHandle
    @Suppress("UNCHECKED_CAST")
    private val eventsFactory: (VpnEngine) -> EventsHandle = RuntimeServerFactory(config, 1) as (VpnEngine) -> EventsHandle
    private val engine: VpnEngine = sessionFactory.get2() as VpnEngine
    private val mutex: Mutex = Mutex()
    internal val stateHub: VpnStateHub = engine.state
    internal val logger: Logger = config.logger

    @Volatile
    private var primaryChannel: RpcHandle? = null

    @Volatile
    private var secondaryChannel: EventsHandle? = null

    @Volatile
    private var started: Boolean = false

    @Volatile
    internal var primaryState: ShutdownStatus? = null

    @Volatile
    internal var secondaryState: ServerShutdownStatus? = null

    /**
     * Each beat reads the hub's state and publishes it on the events server; it does nothing while
     * secondaryChannel is null, for example after takeSnapshot has cleared it.
     */
    internal val heartbeatLoop: HeartbeatLoop = HeartbeatLoop(
        config.scope,
        logger,
        config.heartbeatIntervalMs,
        stateHub::getState,
    ) { state -> secondaryChannel?.server?.publishHeartbeat(state) }

    /**
     * The callback clears started, so the next start call builds fresh servers.
     */
    private val reconnector = VpnSessionController(stateHub, heartbeatLoop) { started = false }

    /**
     * Hands over both channels under the mutex and clears them, so a second call returns null and
     * StopJob returns early; started is cleared in both branches.
     */
    internal suspend fun takeSnapshot(): IpcRuntimeServerSnapshot? = mutex.withLock {
        if (primaryChannel == null && secondaryChannel == null) {
            started = false
            null
        } else {
            started = false
            val snapshot = IpcRuntimeServerSnapshot(primaryChannel, secondaryChannel)
            primaryChannel = null
            secondaryChannel = null
            snapshot
        }
    }

    // Lets the controller recover after a failed start, then rethrows the error.
    suspend fun handleStartFailure(
        rpc: RpcHandle,
        events: EventsHandle,
        error: Exception,
    ): Nothing {
        // Only these four types trigger recovery; the error is rethrown in every case.
        if (error is IOException || error is IllegalStateException ||
            error is IllegalArgumentException || error is SecurityException
        ) {
            reconnector.recover(rpc, events)
        }
        throw error
    }

    suspend fun start() {
        mutex.withLock {
            // After a successful start, further calls do nothing until takeSnapshot or the
            // reconnector clears started.
            if (started) return
            val servers = IpcRuntimeServers(rpcFactory(engine), eventsFactory(engine))
            // The channels are stored before the servers start, so after a failed start they are
            // still there for takeSnapshot to hand to StopJob.
            primaryChannel = servers.rpc
            secondaryChannel = servers.events
            try {
                startServers(servers)
                started = true
            } catch (t: CancellationException) {
                throw t
            } catch (t: IOException) {
                handleStartFailure(servers.rpc, servers.events, t)
            } catch (t: IllegalStateException) {
                handleStartFailure(servers.rpc, servers.events, t)
            } catch (t: IllegalArgumentException) {
                handleStartFailure(servers.rpc, servers.events, t)
            } catch (t: SecurityException) {
                handleStartFailure(servers.rpc, servers.events, t)
            }
        }
    }

    fun startServers(servers: IpcRuntimeServers) {
        servers.rpc.server.start()
        servers.events.server.start()

        val deliverer = StateDeliverer(
            { state -> servers.events.server.publishState(state as ipc.VpnState2) },
            logger,
        )
        // The listener is registered and currentState is read in one block on the hub's lock, so
        // that, for updates made under the same lock, none falls between the read and the
        // registration.
        val current = synchronized(stateHub.lock) {
            stateHub.listener = deliverer::deliver
            stateHub.currentState
        }
        // Delivers the state captured under the lock once, so the events server starts with the
        // current value before any change arrives.
        deliverer.deliver(current)

        // The heartbeat starts last, after both servers and the state listener are in place.
        heartbeatLoop.start()
    }

    /** Stops both servers, gracefully or fast as the shutdown flag says, and keeps their statuses. */
    suspend fun stopJob() = StopJob(this).run()
}
