/*
 * Bundles several unrelated VPN control roles into one class. Each constructor records a kind and
 * fills the untyped primary, secondary and tertiary slots with one role's objects. Each method
 * casts those slots back to the types its role expects, so a method only works on an instance
 * built by the matching constructor and otherwise fails at the cast. The roles are: a bounded
 * buffer of critical connection states fed by event server outcomes; undoing a half-done IPC
 * start; pairing queued commands with waiters; keeping the newest state snapshot by epoch and
 * version; waiting for IPC readiness; retrying a connect and a service start; periodic state sync;
 * and tunnel start and stop with observability marks. Some roles nest further instances: the sync
 * constructor builds one through the four-argument constructor, and the kind 0 constructor takes
 * another as its tunnel.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vpn.control2

import app.events.server.BroadcasterInactive as DeferredState
import app.events.server.ChannelClosed as UndeliveredState
import app.events.server.DeliveryOutcome as ServerEvent
import app.events.server.Overflow as OverflowedState
import app.events.server.Queued as DeliveredState
import app.events.server.RetryDelivered
import app.events.server.RetryExhausted
import app.ipc.HeartbeatLoop
import app.ipc.PrimaryChannel
import app.ipc.SecondaryChannel
import app.rpc.unixserver.VpnStateHub
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import ipc.VpnState2 as VpnStateEvent
import app.observability.Observability
import app.runtime.VpnDispatchers as DispatcherProvider
import app.vpn.state.ConnectRequest as TraceContext
import app.vpn.state.LifecycleEvent as DiagnosticStep
import vpn.VpnConfig as TunnelConfig
import java.io.Serializable
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicLong
import logging.Logger as AppLogger
import logging.Logger as LogSink
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.command.QueueMessage as QueuedMessage
import app.command.QueueMessage as Delivery
import app.statesync.ServiceHelper as MergedService
import app.statesync.SyncAdapter as MergedHolder
import app.statesync.SyncPollTask
import app.tracing.TraceLog
import app.vpn.RetryBackoff
import app.vpn.SocketOptions as ConnectOptions
import app.vpn.control.VpnSessionManager as RpcSocketClient
import app.vpn.log.LogStages as IpcEvents
import app.vpn.log.TraceContext as SpanContext
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnConnectionStatus
import app.vpn.protocol.VpnLogger
import app.vpn.protocol.VpnState2 as VpnStateSnapshot
import app.rpc.RpcSession as MultiBuilder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher as IoScheduler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import sync.NotReady as IpcNotReady
import sync.PageLoader as ReadinessProbe
import sync.ReadinessAttemptLogger
import sync.ReadinessGate
import sync.Ready as IpcReady
import sync.RetryPolicy as JitterBackoff
import vpn.state.PeriodicSyncDependencies as SyncLoop
import vpn.state.RetrySignal as StartRetry
import vpn.state.VpnPeriodicStateSyncDependencies as StateSyncCoordinator
import vpn.state.VpnPeriodicSyncPreconditionsConfig as SyncTag
import java.io.IOException
import kotlin.random.Random

/** The protocol's warm-up step and its start, as BaseVpnService hands them to the controller. */
private typealias ConfigSinkGate = suspend () -> Unit
/**
 * launchTunnel hands the tunnel config to this sink only after the warm-up gate has returned.
 */
private typealias ConfigSink = (TunnelConfig) -> Unit

/**
 * ReadinessGate is met through waitForIpcReady, which needs the slots filled by the kind 11
 * constructor.
 */
class VpnSessionController : ReadinessGate {
    /**
     * Records which constructor built the instance: 0, 10, 11, 16, 19, 21 or 30, or whatever the
     * four-argument constructor receives, such as 20 from the sync constructor. No method here
     * reads it; only the slot contents decide which methods work.
     */
    val kind: Int
    /**
     * The three slots are public and mutable. Only the filling constructor fixes their types, so
     * replacing one with another type breaks the methods that cast it.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Leaves all three slots null, so every method that casts a slot to a non-null type fails on
     * such an instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Serves the roles without a dedicated constructor. connectWithRetry expects a service, a
     * logger and a RetryBackoff. startService expects a Context, a service Class and a VpnLogger.
     * launchTunnel expects the warm-up gate and the start. The sync constructor also uses it with
     * kind 20.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Appends at the tail, then trims from the head until at most 8 entries remain. For example, a
     * ninth offer drops the first state queued and logs it at debug level.
     */
    fun enqueueCritical(state: VpnStateEvent) {
        val pendingCriticalStates = secondary as ConcurrentLinkedQueue<VpnStateEvent>
        pendingCriticalStates.offer(state)

        while (pendingCriticalStates.size > 8) {
            val dropped = pendingCriticalStates.poll()
            if (dropped != null) {
                (primary as AppLogger).debug(
                    "UnixEventsServer: Dropped oldest pending critical state: " + dropped.state + " v=" + dropped.version
                )
            }
        }
    }

    /**
     * Kind 16 keeps a thread-safe queue of undelivered critical states and an AtomicLong holding
     * the highest acknowledged version, which starts at 0.
     */
    constructor(logger: AppLogger?) {
        kind = 16
        primary = logger
        secondary = ConcurrentLinkedQueue<VpnStateEvent>()
        tertiary = AtomicLong(0L)
    }

    /**
     * Only CONNECTED and DISCONNECTED states are tracked. A closed channel, an inactive
     * broadcaster or an overflow queues a critical state, and a first-time delivery removes it. A
     * delivery on retry removes the matching entry without the critical check. An exhausted retry
     * only logs and leaves the entry queued.
     */
    fun handleEvent(event: ServerEvent) {
        when (event) {
            is UndeliveredState -> if (isCriticalState(event.state)) enqueueCritical(event.state)
            is DeferredState -> if (isCriticalState(event.state)) enqueueCritical(event.state)
            is DeliveredState -> if (isCriticalState(event.state)) removeMatching(event.state)
            is OverflowedState -> {
                val logger: LogSink = primary as AppLogger
                val overflowState = event.state
                // The overflow warning is logged for every state; only the queueing below depends
                // on criticality.
                val isCritical = isCriticalState(overflowState)
                logger.warn(
                    "UnixEventsServer: Channel overflow for state=${overflowState.state} v=${overflowState.version} (buffer=32, critical=$isCritical). Attempting recovery..."
                )
                if (isCritical) {
                    enqueueCritical(overflowState)
                }
            }
            is RetryDelivered -> {
                val logger: LogSink = primary as AppLogger
                removeMatching(event.state)
                logger.info("UnixEventsServer: Critical state ${event.state.state} delivered on retry attempt ${event.retryAttempt}")
            }
            is RetryExhausted -> {
                val logger: LogSink = primary as AppLogger
                logger.warn(
                    "UnixEventsServer: CRITICAL STATE ${event.state.state} v=${event.state.version} FAILED after ${event.retries} retries. Clients will receive it on next reconnect via snapshot."
                )
            }
        }
    }

    /**
     * Raises the acknowledged version, then drops each queued entry whose version and state both
     * equal the given one. A version of 0 or below skips the raise but still drops matches.
     */
    fun removeMatching(state: VpnStateEvent) {
        val version = state.version
        if (version > 0L) {
            // raise the highest acknowledged version to this one
            var latest: AtomicLong
            var current: Long
            // Compare-and-set loop. With the current value 5 and version 7, it sets 7. With
            // version 3, the condition is false at once and nothing changes. It repeats only when
            // another thread changed the value between the get and the compareAndSet.
            do {
                latest = tertiary as AtomicLong
                current = latest.get()
            } while (version > current && !latest.compareAndSet(current, version))
        }
        val pendingCriticalStates = secondary as ConcurrentLinkedQueue<VpnStateEvent>
        // Matches are collected into a separate list first, so removal does not happen while the
        // queue is being filtered.
        val stale = pendingCriticalStates.filter { it.version == state.version && it.state == state.state }
        stale.forEach { pendingCriticalStates.remove(it) }
    }

    /** The IPC runtime's recovery after a failed start. */
    constructor(hub: VpnStateHub, heartbeat: HeartbeatLoop, onReset: () -> Unit) {
        // The hub goes in primary, the heartbeat in secondary, and the reset callback in tertiary,
        // which recover runs last.
        kind = 30
        primary = hub
        secondary = heartbeat
        tertiary = onReset
    }

    /**
     * Undoes a start that failed half way: the state listener and the heartbeat stop, both servers
     * close their sockets at once, and the runtime forgets that it started.
     */
    @Suppress("UNCHECKED_CAST")
    fun recover(rpc: PrimaryChannel, events: SecondaryChannel) {
        val hub = primary as VpnStateHub
        // The listener is cleared while holding the hub's own lock object.
        synchronized(hub.lock) {
            hub.listener = null
        }
        (secondary as HeartbeatLoop).stop()
        // Each close is wrapped on its own, so a throwing close neither skips the other socket nor
        // the reset callback.
        runCatching { rpc.server.acceptLoop.fastClose() }
        runCatching { events.server.requestQueue.fastClose() }
        (tertiary as () -> Unit)()
    }

    /*
     * The state holder's and the facade's kinds: the command queue's pending commands and polls
     * (21), the facade's state (10), the readiness gate (11), the events connector (23), the
     * service starter (18) and the periodic state sync (19).
     */

    constructor(logger: VpnLogger?) {
        // Kind 21 pairs pending messages with waiting deferreds, each in arrival order. Both are
        // plain ArrayDeques, and nothing here synchronizes access to them.
        kind = 21
        primary = logger
        secondary = ArrayDeque<QueuedMessage>()
        tertiary = ArrayDeque<CompletableDeferred<Delivery>>()
    }

    /**
     * Hands the oldest message to the oldest waiter until either queue is empty. For example, with
     * messages [a, b] and waiters [w1 already completed, w2], w1 rejects a, a goes back to the
     * front, w2 receives a, and b stays queued.
     */
    fun drainPending() {
        while (true) {
            val pendingMessages = secondary as ArrayDeque<QueuedMessage>
            if (pendingMessages.isEmpty()) {
                return
            }
            val waiter = (tertiary as ArrayDeque<CompletableDeferred<Delivery>>).removeFirstOrNull() ?: return
            val message = pendingMessages.removeFirst()
            // a waiter that no longer accepts the message leaves it queued
            if (!waiter.complete(message)) {
                // The rejecting waiter has already been removed, so the next iteration offers the
                // same message to the following waiter.
                pendingMessages.addFirst(message)
            }
        }
    }

    /**
     * Kind 10 seeds the state flow with a CONNECTING_IPC snapshot stamped with the clock's current
     * value. The clock must return a Number, or the conversion fails.
     */
    constructor(logger: AppLogger, timeProvider: () -> Any?) {
        kind = 10
        primary = logger
        secondary = timeProvider
        tertiary = MutableStateFlow(
            VpnStateSnapshot(
                VpnConnectionStatus.CONNECTING_IPC,
                (timeProvider() as Number).toLong(),
                null,
                0L,
                0L,
                null,
                null,
                false,
                false,
                null
            )
        )
    }

    /**
     * Keeps the newer snapshot by epoch first, then version. Against a current (epoch 2, version
     * 10): candidate (2, 9) is skipped, (2, 10) is accepted as an equal replay, (3, 1) is accepted
     * despite the lower version, and (1, 99) is skipped.
     */
    fun updateState(p: VpnStateSnapshot) {
        val i = tertiary as MutableStateFlow<VpnStateSnapshot>
        val c = i.value
        if (p.epoch <= c.epoch && (p.epoch < c.epoch || p.version < c.version)) {
            (primary as AppLogger).debug(
                "VpnStateKeeper: skipped stale state update " +
                    "(candidate.epoch=${p.epoch}, current.epoch=${c.epoch}, " +
                    "candidate.version=${p.version}, current.version=${c.version})"
            )
            return
        }
        i.value = p
    }

    /**
     * Kind 11 needs a non-null service, since the !! throws otherwise. Retry timing between
     * readiness attempts comes from a jittered policy seeded by the default Random.
     */
    constructor(service: MergedService?, rpcSocketName: String, ioDispatcher: IoScheduler, logger: AppLogger?) {
        kind = 11
        val random: Random = Random.Default
        primary = logger
        secondary = RpcSocketClient(service!!, rpcSocketName, ioDispatcher)
        tertiary = MergedService(JitterBackoff(random))
    }

    /**
     * Delegates polling to awaitReady, with a probe and a per-attempt logger both bound to this
     * instance, and traces start and end. Elapsed time is nanoseconds divided by one million,
     * floored at 0; for example, 2,500,000,000 ns gives 2500 ms.
     */
    override suspend fun waitForIpcReady(reason: String, timeoutMs: Long): Any {
        val span = SpanContext.start("ipc")
        val startedAt = System.nanoTime()
        TraceLog.start(
            primary as AppLogger,
            IpcEvents.READINESS_STARTED,
            span,
            "ipc readiness",
            mapOf("reason" to reason, "timeoutMs" to timeoutMs)
        )
        val outcome = (tertiary as MergedService).awaitReady(
            timeoutMs,
            ReadinessProbe(this),
            ReadinessAttemptLogger(this, span, reason)
        )
        val elapsedMs = ((System.nanoTime() - startedAt) / 1000000L).coerceAtLeast(0L)
        val ready = outcome.ready
        val logger = primary as AppLogger
        val attempts = outcome.attempts
        if (ready) {
            TraceLog.success(
                logger,
                IpcEvents.READY,
                span,
                "ipc ready",
                mapOf("reason" to reason, "elapsedMs" to elapsedMs, "attempts" to attempts)
            )
            return IpcReady
        } else {
            val lastError = outcome.lastError
            // The synthesized timeout exception is only logged; IpcNotReady still receives the
            // original lastError, which may be null.
            val error = lastError ?: IOException("IPC readiness timeout")
            TraceLog.failure(
                logger,
                IpcEvents.READINESS_TIMEOUT,
                span,
                "ipc readiness timeout",
                error,
                mapOf(
                    "reason" to reason,
                    "elapsedMs" to elapsedMs,
                    "attempts" to attempts,
                    "lastError" to error.toString()
                )
            )
            return IpcNotReady(lastError, attempts)
        }
    }

    /**
     * Needs the kind 19 slots. It returns null without delay or logging when the poll times out or
     * yields null. Otherwise it waits 500 ms and logs, except when the call is immediate and the
     * coordinator has shut down.
     */
    suspend fun scheduleSync(timeoutMs: Long, message: String, immediate: Boolean): Long? {
        val coordinator = primary as StateSyncCoordinator
        val polled = withTimeoutOrNull(timeoutMs, SyncPollTask(this)) ?: return null
        delay(500L)
        if (!immediate || !coordinator.isShutdown.get()) {
            coordinator.logger.log(LogLevel.DEBUG, coordinator.config.tag, message, null)
        }
        return polled
    }

    /**
     * Makes at most 8 attempts. Only IOException is retried, after delayMillis(1) through
     * delayMillis(7). The eighth failure breaks out without waiting and is rethrown, and any other
     * exception propagates at once.
     */
    suspend fun connectWithRetry(host: String, connect: ConnectOptions): Any? {
        var lastError: IOException? = null
        var attempt = 0
        while (attempt < 8) {
            attempt++
            try {
                return (primary as MergedService).connect(host, connect)
            } catch (error: IOException) {
                lastError = error
                if (attempt >= 8) break
                val backoff = (tertiary as RetryBackoff).delayMillis(attempt)
                (secondary as AppLogger).warn(
                    "VpnIpcClient: Failed to connect to $host (attempt=$attempt), retrying in ${backoff}ms"
                )
                delay(backoff)
            }
        }
        throw lastError ?: IOException("Unable to connect to $host")
    }

    /**
     * Makes at most 3 attempts, waiting (1 shl (attempt - 2)) * 100 ms before the later ones: 100
     * ms before the second and 200 ms before the third. Only IllegalStateException leads to a
     * retry. SecurityException or any other Exception returns false after that attempt.
     */
    suspend fun startService(): Boolean {
        val logger = tertiary as VpnLogger
        var attempt = 0
        var lastError: IllegalStateException? = null
        while (true) {
            if (attempt >= 3) {
                logger.log(LogLevel.ERROR, "ServiceStarter", "Failed to start VPN service after 3 attempts", lastError)
                return false
            }
            attempt++
            if (attempt > 1) {
                logger.log(LogLevel.DEBUG, "ServiceStarter", "Retrying service start (attempt $attempt/3)", null)
                delay((1 shl (attempt - 2)) * 100L)
            }
            // The result stays StartFailed unless the start succeeds or an IllegalStateException
            // turns it into a retry signal.
            var result: Any = StartFailed
            val context = primary as Context
            val serviceClass = secondary as Class<*>
            val intent = Intent(context, serviceClass).putExtra("com.lanlevio.basevpn.vpn.extra.STARTED_BY_APP", true)
            try {
                // From API 26 onward, the service is started as a foreground service; older
                // releases use a plain startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    logger.log(
                        LogLevel.DEBUG,
                        "ServiceStarter",
                        "Starting VPN service (attempt $attempt): ${serviceClass.simpleName}",
                        null
                    )
                    ContextCompat.startForegroundService(context, intent)
                } else {
                    context.startService(intent)
                }
                result = StartSucceeded
            } catch (e: SecurityException) {
                logger.log(LogLevel.ERROR, "ServiceStarter", "Failed to start VPN service: missing VPN permission", e)
            } catch (e: IllegalStateException) {
                // Attempts 1 and 2 log at warning level, since a retry follows. The third logs at
                // error level, and the next loop pass then returns false with this error.
                val level = if (attempt < 3) LogLevel.WARNING else LogLevel.ERROR
                logger.log(
                    level,
                    "ServiceStarter",
                    "Failed to start VPN service (attempt $attempt): ${e.javaClass.simpleName}",
                    e
                )
                result = StartRetry(e)
            } catch (e: Exception) {
                logger.log(
                    LogLevel.ERROR,
                    "ServiceStarter",
                    "Failed to start VPN service: " + e.javaClass.simpleName,
                    e
                )
            }
            if (result is StartSucceeded) {
                return true
            }
            if (result !is StartRetry) {
                return false
            }
            lastError = result.error
        }
    }

    /**
     * Kind 19 assembles the sync loop from the coordinator's parts, including a nested controller
     * built through the four-argument constructor. The loop is wrapped in a holder, and the
     * tertiary slot gets a conflated channel that keeps only the latest Long sent.
     */
    constructor(coordinator: StateSyncCoordinator) {
        kind = 19
        primary = coordinator
        val config = coordinator.config
        val tag = config.tag
        val syncTag = SyncTag(tag)
        val logger = coordinator.logger
        val taggedService = MergedService(logger, 22, syncTag)
        val store = coordinator.stateStore
        val clock = coordinator.healthResolver
        val storeBuilder = MultiBuilder(store, logger, config, clock)
        val storeController = VpnSessionController(store, logger, config, 20)
        val source = coordinator.ipcClient
        val ipcService = coordinator.socketProbe
        val eventService = coordinator.contactTracker
        val settings = coordinator.epochGate
        val loop = SyncLoop(
            source,
            store,
            ipcService,
            logger,
            config,
            eventService,
            clock,
            settings,
            taggedService,
            storeBuilder,
            storeController
        )
        secondary = MergedHolder(loop)
        tertiary = Channel<Long>(Channel.CONFLATED)
    }

    /** The facade's state (kind 10). */
    val state: MutableStateFlow<VpnStateSnapshot>
        get() = tertiary as MutableStateFlow<VpnStateSnapshot>

    /** The facade's clock (kind 10). */
    val timeProvider: () -> Long
        get() = { ((secondary as () -> Any?)() as Number).toLong() }


    /**
     * Kind 0 holds the dispatchers, another controller as the tunnel, and the observability sink
     * that startTunnel and stopProtocol report to.
     */
    constructor(dispatchers: DispatcherProvider?, tunnel: VpnSessionController?, observability: Observability) {
        kind = 0
        primary = dispatchers
        secondary = tunnel
        tertiary = observability
    }

    /**
     * Runs the connect command on the IO dispatcher. runCatching catches every Throwable,
     * cancellation included, so any error is marked as failed and returned rather than thrown.
     * Null means success.
     */
    suspend fun startTunnel(request: Any?, trace: TraceContext): Serializable? {
        val o = tertiary as Observability
        o.logger.debug("VpnController start: tunnel start")
        Observability.markStarted(o, DiagnosticStep.CONNECT_PROTOCOL_STARTED, trace, "tunnel.start")
        val error = runCatching {
            withContext((primary as DispatcherProvider).io(), ConnectCommandLambda(this, request))
        }.exceptionOrNull()
        if (error != null) {
            Observability.markFailed(o, DiagnosticStep.CONNECT_PROTOCOL_STARTED, trace, "tunnel start failed", error)
            return error
        }
        Observability.markCompleted(o, DiagnosticStep.CONNECT_PROTOCOL_STARTED, trace, "tunnel start completed")
        return null
    }

    /**
     * Needs the warm-up gate in primary and the start in secondary. The gate is awaited first, so
     * the start never runs if the gate throws.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun launchTunnel(config: TunnelConfig) {
        (primary as ConfigSinkGate).invoke()
        (secondary as ConfigSink).invoke(config)
    }

    /**
     * Returns null after a completed stop, or else the error. A CancellationException is returned
     * without a failure mark, while any other error is marked as failed.
     */
    suspend fun stopProtocol(trace: TraceContext): Serializable? {
        val error = runCatching {
            withContext((primary as DispatcherProvider).io(), ProtocolStopLambda(this, trace))
        }.exceptionOrNull()
        val o = tertiary as Observability
        if (error == null) {
            Observability.markCompleted(o, DiagnosticStep.DISCONNECT_PROTOCOL_STOP, trace, "protocol stop completed")
            return null
        }
        if (error !is CancellationException) {
            Observability.markFailed(o, DiagnosticStep.DISCONNECT_PROTOCOL_STOP, trace, "protocol stop failed", error)
        }
        return error
    }

    companion object {
        /**
         * Needs a kind 19 owner. Cancellation is rethrown so the caller's coroutine still stops,
         * while other exceptions are logged at debug level and swallowed.
         */
        @JvmStatic
        suspend fun periodicStateSync(owner: VpnSessionController, timestamp: Long?) {
            try {
                (owner.secondary as MergedHolder).syncStateIfNeeded(timestamp)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val coordinator = owner.primary as StateSyncCoordinator
                coordinator.logger.log(
                    LogLevel.DEBUG,
                    coordinator.config.tag,
                    "Periodic state sync failed: " + e.message,
                    null
                )
            }
        }

        /**
         * Polls for up to 10 seconds as an immediate sync, and returns null if the coordinator has
         * shut down by the end, even when the poll produced a value.
         */
        @JvmStatic
        suspend fun immediateStateSync(owner: VpnSessionController): Long? {
            val coordinator = owner.primary as StateSyncCoordinator
            val t = owner.scheduleSync(10000L, "Immediate sync triggered during initial delay", true)
            return if (!coordinator.isShutdown.get()) t else null
        }

        /**
         * Only CONNECTED and DISCONNECTED count as critical.
         */
        @JvmStatic
        fun isCriticalState(state: VpnStateEvent): Boolean {
            val connected = ConnectionState.CONNECTED
            val current = state.state
            return current == connected || current == ConnectionState.DISCONNECTED
        }
    }
}

/** The service starter's outcomes of one attempt: started, or failed for good. */
private object StartSucceeded

/**
 * Makes startService return false after one attempt, because it is neither a success nor a retry
 * signal.
 */
private object StartFailed
