/*
 * Bundles several unrelated components into one class: five untyped slots mean different things
 * depending on which constructor built the instance, and methods cast those slots back, so a
 * method works only on an instance from its matching constructor and otherwise fails with
 * ClassCastException. The roles are a single-coroutine command queue fed through a channel, VPN
 * state transitions, a locked sync snapshot store, health pings, IPC readiness probes, starting
 * the VPN from raw config, a key-value map mirrored into state flows, and text-layout helpers for
 * per-paragraph bidi, horizontal caret positions and combined paragraph widths.
 */
package textlayout

import android.text.Layout
import android.text.TextUtils
import bidi.BidiRun
import bidi.lineForOffset
import bundles.DependencyBundle
import callbacks.SyncCallbacks
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService
import com.lanlevio.basevpn.vpn.internal.service.VpnConnector
import com.lanlevio.basevpn.vpn.internal.service.VpnServiceHost
import command.CloseRequest
import app.command.ClosedMessage
import app.command.CommandMessage
import app.command.CommandQueueClosedException
import app.command.ConnectCommand
import app.command.DisconnectCommand
import command.DisconnectOutcome
import app.command.EnqueueConnectRequest
import app.command.EnqueueDisconnectRequest
import app.command.PollRequest
import command.PollResult
import app.command.QueueMessage
import app.command.QueueRequest
import coroutineutil.asIpcException
import coroutineutil.createClosableScope
import density.ScreenDensity
import engine.SyncEngine
import fonts.FontResolver
import framing.FrameDecodeException
import h4.e_2
import ipc.FrameChannel
import handshake.HandshakeFailure
import app.suspend.CompositeHealthListener
import health.CountingHealthListener
import health.HealthFailure
import health.HealthFailureMapping
import app.suspend.HealthListener
import health.HealthMetrics
import health.HealthPingConfig
import health.HealthReason
import health.HealthSnapshot
import health.HealthTracker
import app.suspend.LoggingHealthListener
import health.ProbeType
import healthmapping.healthFailureKindOf
import ipc.ConnectOptions
import ipc.IpcException
import ipc.ProgressMarker
import ipcerrors.classifyIpcFailure
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.DefaultTraceLogger
import monitoring.HealthRuntime
import naming.checkScopeName
import paragraph.AndroidParagraphMeasures
import policy.QueuePolicy
import queue.MultiRoleHolder
import readiness.IpcFailureKind
import readiness.ReadinessFailed
import readiness.ReadinessFailure
import readiness.ReadinessReady
import runtime.HealthContext
import shared.MultiHolder
import shared.Wrapper
import statesync.CoordinatorHandle
import app.command.DisconnectDecision
import statesync.EventCounter
import statesync.LivenessDependencies
import statesync.PeriodicSyncDependencies
import statesync.ProcessMonitorDependencies
import statesync.StateSyncCoordinator
import statesync.SyncDependency
import statesync.SyncRole
import vpn.state.Transition
import vpn.state.TransitionGuard
import statesync.TransitionRegistry
import vpn.state.VpnStateSynchronizationConfig
import vpn.state.VpnStateSynchronizationRuntimeBuildContext
import syncstate.FailureInfo
import syncstate.SyncSnapshot
import syncstate.SyncStatus
import trace.TraceFlow
import trace.TraceLogger
import trace.TraceStages
import traceutil.newTraceContext
import traceutil.traceDebug
import traceutil.traceError
import traceutil.traceInfo
import app.vpn.protocol.VpnConfig
import vpncore.CommandRejected
import vpncore.CommandRejection
import vpncore.ConnectRequest
import vpncore.ConnectedState
import vpncore.ConnectionState
import vpncore.DisconnectedState
import vpncore.HealthCheckResult
import vpncore.HealthFailureKind
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnLogger
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.text.Bidi
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

// One class serving several roles; each constructor decides what the slots hold.
@Suppress("UNCHECKED_CAST")
class MergedComponent : ParagraphMeasures {
    /**
     * The constructor fixes what this slot holds: a logger, SyncEngine, clock, Layout, StyledText,
     * mutable map, connector or client provider. Being a val, the role chosen at construction
     * never changes.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Also a val; besides config, dispatcher, logger or scope roles, it serves as the monitor lock
     * in applyUpdate, the lazy max width, or the BooleanArray of processed paragraphs. secondary
     * and quaternary are vars because applyUpdate clears them and analyzeBidi swaps its reusable
     * char buffer in quaternary.
     */
    @JvmField
    val tertiary: Any?

    @JvmField
    var quaternary: Any? = null

    /**
     * A var because applyUpdate replaces it with each new snapshot; in other roles it holds
     * paragraph ends, paragraph entries, the queue policy, the ping config, a progress marker or a
     * snapshot lambda.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Holds a logger, a shutdown flag shared with the caller, a sync dependency and callbacks;
     * extra gets a new false flag belonging only to this instance, distinct from the shared one.
     */
    constructor(
        logger: VpnLogger,
        shutdownFlag: AtomicBoolean,
        dependency: SyncDependency,
        callbacks: SyncCallbacks,
    ) {
        primary = logger
        secondary = shutdownFlag
        tertiary = dependency
        quaternary = callbacks
        extra = AtomicBoolean(false)
    }

    /**
     * State-machine layout read by applyTransition: the engine in primary, the logger in secondary
     * and the config in tertiary; the two SyncRole values occupy quaternary and extra.
     */
    constructor(engine: SyncEngine, logger: VpnLogger, config: VpnStateSynchronizationConfig) {
        val primaryRole = SyncRole.PRIMARY
        val secondaryRole = SyncRole.SECONDARY
        primary = engine
        secondary = logger
        tertiary = config
        quaternary = primaryRole
        extra = secondaryRole
    }

    /**
     * Layout for startFromRawConfig: trace logger, a Wrapper around the config store, the service
     * host whose context parsing needs, the connector that starts the VPN, and a progress marker
     * invoked at start.
     */
    constructor(
        logger: DefaultTraceLogger,
        configStore: Wrapper,
        serviceHost: VpnServiceHost,
        connector: VpnConnector,
        progress: ProgressMarker,
    ) {
        primary = logger
        secondary = configStore
        tertiary = serviceHost
        quaternary = connector
        extra = progress
    }

    /**
     * Snapshot-store layout for applyUpdate: primary is the clock, tertiary a private lock object,
     * and extra the first snapshot with the current clock time as status-since, no session, zero
     * transitions and no failure. secondary (session prefix) and quaternary (failure info) start
     * null.
     */
    constructor(initialStatus: SyncStatus, clock: () -> Long, createdAtMs: Long) {
        primary = clock
        tertiary = Any()
        extra = SyncSnapshot(initialStatus, clock(), null, 0L, createdAtMs, null, null, null, false, false, null)
    }

    /**
     * Wires the health runtime from the build context. The state machine must exist before the
     * coordinator, which takes it, and healthContext must exist before the ping component stored
     * in extra, which shares it.
     */
    constructor(context: VpnStateSynchronizationRuntimeBuildContext) {
        val logger = context.logger
        primary = logger
        val config = context.config
        secondary = config
        tertiary = AtomicBoolean(false)
        val clock = config.clock
        // Holder seeded with the clock's current time; this one instance goes to the coordinator,
        // the liveness and periodic dependencies and the health runtime.
        val holder = MultiHolder(clock())
        val counter = EventCounter(1)
        val tag = config.tag
        // Health events go both to the log under the config tag and to the event counter, which
        // the health runtime also receives.
        val listeners = listOf<HealthListener>(LoggingHealthListener(logger, tag), CountingHealthListener(counter))
        val compositeListener = CompositeHealthListener(listeners)
        val metrics = HealthMetrics(tag, clock)
        val tracker = HealthTracker(metrics, compositeListener)
        val registry = TransitionRegistry()
        // A separate SyncEngine for health bookkeeping, distinct from context.engine that drives
        // the state machine; it gets its own registry and a counter starting at zero.
        val healthEngine = SyncEngine()
        healthEngine.logger = logger
        healthEngine.tag = tag
        healthEngine.registry = registry
        healthEngine.counter = AtomicLong(0L)
        val engine = context.engine
        val stateMachine = MergedComponent(engine, logger, config)
        val scope = context.scope
        val ipcClient = context.ipcClient
        val coordinator = StateSyncCoordinator(scope, ipcClient, engine, stateMachine, holder, logger, config, tracker, healthEngine)
        val coordinatorHandle = CoordinatorHandle(coordinator)
        val shutdownFlag = context.shutdownFlag
        val liveness = LivenessDependencies(holder, logger, engine, config, tracker, scope, shutdownFlag)
        // Copies the liveness dependencies field by field into a bundle; the process monitor
        // dependencies are copied the same way below.
        val livenessBundle = DependencyBundle(0)
        livenessBundle.holder = liveness.holder
        livenessBundle.logger = liveness.logger
        livenessBundle.engine = liveness.engine
        livenessBundle.config = liveness.config
        livenessBundle.tracker = liveness.tracker
        livenessBundle.scope = liveness.scope
        livenessBundle.shutdownFlag = liveness.shutdownFlag
        val processHolder = context.processHolder
        val periodic = PeriodicSyncDependencies(
            scope, ipcClient, engine, processHolder, shutdownFlag, logger, config, holder, tracker, healthEngine
        )
        val periodicState = MultiRoleHolder(periodic)
        val monitor = ProcessMonitorDependencies(processHolder, logger, engine, config, tracker, scope, shutdownFlag)
        val monitorBundle = DependencyBundle(0)
        monitorBundle.holder = monitor.holder
        monitorBundle.logger = monitor.logger
        monitorBundle.engine = monitor.engine
        monitorBundle.config = monitor.config
        monitorBundle.tracker = monitor.tracker
        monitorBundle.scope = monitor.scope
        monitorBundle.shutdownFlag = monitor.shutdownFlag
        val healthRuntime = HealthRuntime(
            coordinatorHandle, livenessBundle, monitorBundle, periodicState, holder, tracker, healthEngine, counter
        )
        val healthContext = HealthContext(healthRuntime)
        quaternary = healthContext
        // The client provider is a Wrapper around a Wrapper of the build context; ping calls
        // requestHealthSnapshot on it.
        val contextWrapper = Wrapper(context)
        val clientProvider = Wrapper(contextWrapper)
        val budget = BoundedCounter(10)
        val pingConfig = HealthPingConfig(tag, clock)
        // Health-ping component that shares this healthContext and uses processHolder as its
        // socket location; ping reads the socket directory and file name from it.
        extra = MergedComponent(clientProvider, processHolder, logger, healthContext, budget, pingConfig)
    }

    /**
     * Key-value layout: primary is a mutable copy of the initial map, so later changes to the
     * caller's map are not seen. tertiary and quaternary map keys to state flows that putValue
     * updates, and extra returns an immutable copy of the current values on each call.
     */
    constructor(initialState: Map<String, Any?>) {
        primary = initialState.toMutableMap()
        secondary = LinkedHashMap<String, Any?>()
        tertiary = LinkedHashMap<String, Any?>()
        quaternary = LinkedHashMap<String, Any?>()
        extra = { (primary as Map<String, Any?>).toMap() }
    }

    /**
     * Records where each paragraph ends: one past each newline, and the text length for the last
     * paragraph. For "ab\ncd" the ends are [3, 5], for "ab\n" only [3], and empty text gives [0],
     * so there is always at least one entry.
     */
    constructor(layout: Layout) {
        primary = layout
        val paragraphEnds = ArrayList<Int>()
        var index = 0
        var end = 0
        do {
            end = layout.text.indexOf('\n', end)
            if (end < 0) {
                end = layout.text.length
            } else {
                end++
            }
            paragraphEnds.add(end)
        } while (end < layout.text.length)
        extra = paragraphEnds
        val count = paragraphEnds.size
        // Bidi results are computed lazily per paragraph. The null slots, together with the
        // BooleanArray in tertiary, let analyzeBidi tell a paragraph not yet computed from one
        // whose result is null.
        val bidiCache = ArrayList<Bidi?>(count)
        while (index < count) {
            bidiCache.add(null)
            index++
        }
        secondary = bidiCache
        tertiary = BooleanArray(paragraphEnds.size)
    }

    /**
     * Command-queue layout. The loop is launched last, so every slot it reads is already set.
     * Because the channel is unlimited, trySend in the enqueue and poll methods fails only once
     * the channel is closed.
     */
    constructor(logger: VpnLogger, dispatcher: e_2) {
        primary = logger
        secondary = AtomicBoolean(false)
        checkScopeName("CommandQueue")
        val closableScope = createClosableScope("CommandQueue", dispatcher)
        tertiary = closableScope
        val scope = closableScope.scope
        quaternary = Channel<QueueMessage>(Channel.UNLIMITED)
        extra = QueuePolicy(16)
        scope.launch { runCommandLoop() }
    }

    /**
     * Readiness-probe layout used by probeConnection: the connector, the socket name, the
     * dispatcher for the handshake, default connect options and a counter starting at zero.
     */
    constructor(connector: MultiHolder, rpcSocketName: String, ioDispatcher: CoroutineDispatcher) {
        val options = ConnectOptions()
        primary = connector
        secondary = rpcSocketName
        tertiary = ioDispatcher
        quaternary = options
        extra = AtomicLong(0L)
    }

    /**
     * Splits styled text into paragraphs along paragraph-style ranges and builds measures for
     * each. extra receives the entry list last; the lazy widths read that list only when first
     * asked.
     */
    constructor(
        text: StyledText,
        style: TextStyleSpec,
        placeholders: List<StyleRange>,
        density: ScreenDensity,
        fontResolver: FontResolver,
    ) {
        primary = text
        secondary = placeholders
        // The width is computed on first access and then cached; NONE mode takes no lock. An empty
        // entry list gives 0f.
        tertiary = lazy(LazyThreadSafetyMode.NONE) {
            (extra as List<ParagraphEntry>).maxOfOrNull { it.measures.maxWidth() } ?: 0f
        }
        quaternary = lazy(LazyThreadSafetyMode.NONE) {
            (extra as List<ParagraphEntry>).maxOfOrNull { it.measures.minWidth() } ?: 0f
        }
        val length = text.text.length
        val styleRanges = text.paragraphStyles ?: emptyList()
        val ranges = ArrayList<StyleRange>()
        val defaultStyle = style.paragraphStyle
        var lastEnd = 0
        // Fill the gaps between styled paragraphs with the default paragraph style
        for (index in 0 until styleRanges.size) {
            val range = styleRanges[index] as StyleRange
            val rangeStyle = range.item as BlockStyle
            val start = range.start
            // Expects sorted, non-overlapping ranges. Example: text length 10 with one styled
            // range [2,5) gives [0,2) default, [2,5) default merged with the range style, then
            // [5,10) default from the check after the loop.
            if (start != lastEnd) {
                ranges.add(StyleRange(lastEnd, start, defaultStyle))
            }
            val merged = defaultStyle.merge(rangeStyle)
            lastEnd = range.end
            ranges.add(StyleRange(start, lastEnd, merged))
        }
        if (lastEnd != length) {
            ranges.add(StyleRange(lastEnd, length, defaultStyle))
        }
        // Empty text with no styled ranges leaves the list empty; one empty range keeps at least
        // one paragraph.
        if (ranges.isEmpty()) {
            ranges.add(StyleRange(0, 0, defaultStyle))
        }
        val paragraphs = ArrayList<ParagraphEntry>(ranges.size)
        for (rangeIndex in 0 until ranges.size) {
            val range = ranges[rangeIndex]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) text.text.substring(start, end) else ""
            val localSpans = localSpanStyles(text, start, end)
            val paragraphStyled = StyledText(paragraphText, localSpans, null, null)
            var paragraphStyle = range.item as BlockStyle
            // A direction of Int.MIN_VALUE is replaced with the default style's direction, and
            // every other field of the range style is kept.
            if (paragraphStyle.direction == Int.MIN_VALUE) {
                paragraphStyle = BlockStyle(
                    paragraphStyle.alignment,
                    defaultStyle.direction,
                    paragraphStyle.lineHeight,
                    paragraphStyle.indent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.motion,
                )
            }
            val paragraphTextStyle = TextStyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val spanStyles = paragraphStyled.spanStyles()
            val allPlaceholders = secondary as List<StyleRange>
            // Every placeholder is checked against every paragraph, so the work grows with
            // paragraphs times placeholders.
            val overlapping = ArrayList<StyleRange>(allPlaceholders.size)
            for (index in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[index]
                if (rangesIntersect(start, end, placeholder.start, placeholder.end)) {
                    overlapping.add(placeholder)
                }
            }
            // Each placeholder reported as intersecting this paragraph must lie fully inside it
            // and is shifted to paragraph offsets. For paragraph [5,10), placeholder [6,8) becomes
            // [1,3); a placeholder [4,6), if reported as intersecting, throws
            // IllegalArgumentException.
            val localPlaceholders = ArrayList<StyleRange>(overlapping.size)
            for (index in 0 until overlapping.size) {
                val placeholder = overlapping[index]
                if (start <= placeholder.start && placeholder.end <= end) {
                    localPlaceholders.add(StyleRange(placeholder.start - start, placeholder.end - start, placeholder.item))
                } else {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
            }
            val measures = AndroidParagraphMeasures(
                paragraphText, paragraphTextStyle, spanStyles, localPlaceholders, fontResolver, density
            )
            paragraphs.add(ParagraphEntry(measures, start, end))
        }
        extra = paragraphs
    }

    /**
     * Health-ping layout: the client provider, a holder giving the socket directory and file name,
     * the logger, the shared health context and the ping config.
     */
    constructor(
        clientProvider: Wrapper,
        socketFile: MultiHolder,
        logger: VpnLogger,
        context: HealthContext,
        budget: BoundedCounter,
        config: HealthPingConfig,
    ) {
        primary = clientProvider
        secondary = socketFile
        tertiary = logger
        quaternary = context
        extra = config
    }

    /**
     * Runs the frame channel handshake on the dispatcher in tertiary. A false result becomes an
     * IPC exception wrapping HandshakeFailure, which probeConnection passes on after closing the
     * connection.
     */
    private suspend fun verifyHandshake(channel: FrameChannel) {
        val accepted = withContext(tertiary as CoroutineDispatcher) { channel.performHandshake() }
        if (!accepted) {
            throw asIpcException(HandshakeFailure())
        }
    }

    /**
     * Sole consumer of the channel: messages are handled one at a time in this coroutine, so the
     * pending and waiter deques in the local holder need no locking. Each enqueue branch completes
     * accepted, which the suspended enqueue caller awaits; the result deferred completes on
     * rejection here or later.
     */
    private suspend fun runCommandLoop() {
        val channel = quaternary as Channel<QueueMessage>
        // Holder roles as cast below: first is the logger, second the deque of pending commands,
        // and third the deque of pollers waiting for a command.
        val state = MultiRoleHolder(primary as VpnLogger)
        for (message in channel) {
            val closed = secondary as AtomicBoolean
            val policy = extra as QueuePolicy
            when (message) {
                is EnqueueConnectRequest -> {
                    // The closed flag is read for each message, so once it is set, later enqueues
                    // complete with SHUTDOWN even before a CloseRequest arrives.
                    val shutdown = closed.get()
                    val accepted = message.accepted
                    val result = message.result
                    if (shutdown) {
                        result.complete(CommandRejected(CommandRejection.SHUTDOWN))
                        accepted.complete(Unit)
                    } else {
                        val queue = state.second as ArrayDeque<QueueRequest>
                        // At most one CONNECT may wait. A second one is rejected with
                        // ALREADY_CONNECTING instead of being queued.
                        val rejection = if (policy.inspect(queue).hasPendingConnect) {
                            CommandRejection.ALREADY_CONNECTING
                        } else {
                            null
                        }
                        if (rejection != null) {
                            result.complete(CommandRejected(rejection))
                            accepted.complete(Unit)
                        } else {
                            // A connect goes to the tail, behind anything already pending.
                            queue.addLast(ConnectCommand(message.request, result))
                            (state.first as VpnLogger).log(
                                LogLevel.DEBUG, "CommandQueue", "CONNECT enqueued (queue size: ${queue.size})", null
                            )
                            state.flushWaiters()
                            accepted.complete(Unit)
                        }
                    }
                }
                is EnqueueDisconnectRequest -> {
                    val shutdown = closed.get()
                    val accepted = message.accepted
                    val result = message.result
                    if (shutdown) {
                        result.complete(CommandRejected(CommandRejection.SHUTDOWN))
                        accepted.complete(Unit)
                    } else {
                        val queue = state.second as ArrayDeque<QueueRequest>
                        val snapshot = policy.inspect(queue)
                        // At most one DISCONNECT may wait. Otherwise, if the policy reports a
                        // pending CONNECT, that connect is cancelled in favour of the disconnect.
                        val decision = if (snapshot.hasPendingDisconnect) {
                            DisconnectDecision(CommandRejection.ALREADY_DISCONNECTING, false)
                        } else {
                            DisconnectDecision(null, snapshot.hasPendingConnect)
                        }
                        val decisionRejection = decision.rejection
                        val outcome = if (decisionRejection != null) {
                            DisconnectOutcome(decisionRejection, null)
                        } else {
                            val cancelled = if (decision.cancelPendingConnect) {
                                // Removes only the first ConnectCommand found; its caller receives
                                // CANCELLED_BY_DISCONNECT below.
                                val pending = queue.firstOrNull { it is ConnectCommand }
                                if (pending != null) {
                                    queue.remove(pending)
                                    pending as ConnectCommand
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            DisconnectOutcome(null, cancelled)
                        }
                        val rejection = outcome.rejection
                        if (rejection != null) {
                            result.complete(CommandRejected(rejection))
                            accepted.complete(Unit)
                        } else {
                            val cancelledConnect = outcome.cancelledConnect
                            cancelledConnect?.result?.complete(CommandRejected(CommandRejection.CANCELLED_BY_DISCONNECT))
                            val logger = state.first as VpnLogger
                            if (cancelledConnect != null) {
                                logger.log(LogLevel.INFO, "CommandQueue", "Pending CONNECT cancelled by DISCONNECT", null)
                            }
                            // The disconnect is put at the head, so the next poll returns it
                            // before any other pending command.
                            queue.addFirst(DisconnectCommand(result))
                            logger.log(
                                LogLevel.DEBUG, "CommandQueue", "DISCONNECT enqueued (queue size: ${queue.size})", null
                            )
                            state.flushWaiters()
                            accepted.complete(Unit)
                        }
                    }
                }
                is PollRequest -> {
                    val shutdown = closed.get()
                    val reply = message.reply
                    if (shutdown) {
                        reply.complete(ClosedMessage())
                    } else {
                        // Hands out the oldest pending command. When none is pending, the reply is
                        // parked in the waiters deque, which the close branch completes with
                        // ClosedMessage.
                        val next = (state.second as ArrayDeque<QueueRequest>).removeFirstOrNull()
                        if (next != null) {
                            reply.complete(CommandMessage(next))
                        } else {
                            (state.third as ArrayDeque<CompletableDeferred<PollResult>>).addLast(reply)
                        }
                    }
                }
                is CloseRequest -> {
                    (state.first as VpnLogger).log(LogLevel.INFO, "CommandQueue", "CommandQueue closed", null)
                    // Shutdown order: reject each pending command with SHUTDOWN and drop it,
                    // release every parked poller with ClosedMessage, then close the scope and the
                    // channel so later trySend calls see a closed channel.
                    val queue = state.second as ArrayDeque<QueueRequest>
                    for (pending in queue) {
                        pending.result().complete(CommandRejected(CommandRejection.SHUTDOWN))
                    }
                    queue.clear()
                    val waiters = state.third as ArrayDeque<CompletableDeferred<PollResult>>
                    while (!waiters.isEmpty()) {
                        waiters.removeFirst().complete(ClosedMessage())
                    }
                    (tertiary as coroutineutil.ClosableScope).close()
                    channel.close()
                }
            }
        }
    }

    /**
     * Width of the widest paragraph, computed once.
     */
    override fun maxWidth(): Float {
        return (tertiary as Lazy<Float>).value
    }

    /**
     * Returns true as soon as any paragraph reports stale fonts; the remaining paragraphs are not
     * checked.
     */
    override fun hasStaleFonts(): Boolean {
        val paragraphs = extra as ArrayList<ParagraphEntry>
        val size = paragraphs.size
        for (index in 0 until size) {
            if (paragraphs[index].measures.hasStaleFonts()) {
                return true
            }
        }
        return false
    }

    /**
     * Largest of the paragraphs' minimum widths, computed once.
     */
    override fun minWidth(): Float {
        return (quaternary as Lazy<Float>).value
    }

    /**
     * Returns the java.text.Bidi for one paragraph, or null when its text needs no bidi or forms a
     * single run, and caches either outcome. With ends [3, 5], paragraph 1 covers offsets 3 to 5.
     * The char buffer in quaternary is reused across calls when it is large enough.
     */
    fun analyzeBidi(paragraphIndex: Int): Bidi? {
        val processed = tertiary as BooleanArray
        val bidiCache = secondary as ArrayList<Bidi?>
        if (processed[paragraphIndex]) {
            return bidiCache[paragraphIndex]
        }
        val paragraphEnds = extra as ArrayList<Int>
        val start = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        val end = paragraphEnds[paragraphIndex]
        val length = end - start
        val buffer = quaternary as CharArray?
        val chars = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        val layout = primary as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        val bidi: Bidi? = if (Bidi.requiresBidi(chars, 0, length)) {
            // The base direction follows the laid-out paragraph direction: Layout reports -1 for
            // right-to-left, which maps to Bidi flag 1; anything else maps to flag 0,
            // left-to-right.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraphIndex))) == -1) 1 else 0
            val created = Bidi(chars, 0, null, 0, length, flags)
            // A single run has no direction change, so it is stored as null, just like text that
            // needs no bidi.
            if (created.runCount == 1) null else created
        } else {
            null
        }
        bidiCache[paragraphIndex] = bidi
        processed[paragraphIndex] = true
        // When a Bidi was built, the array it came from is not kept as the reusable buffer, so a
        // later call cannot overwrite it. Otherwise the array used here becomes the buffer.
        var nextBuffer: CharArray? = chars
        if (bidi != null) {
            val current = quaternary as CharArray?
            nextBuffer = if (chars === current) null else current
        }
        quaternary = nextBuffer
        return bidi
    }

    /**
     * Asks the engine to move from its current state towards target, with the guard deciding based
     * on the current state. Logs the from and to class names only when a transition is returned,
     * plus a verbose line when the new state is Connected or Disconnected.
     */
    fun applyTransition(target: ConnectionState, source: String): Transition? {
        val guard = TransitionGuard(this, source)
        val transition = (primary as SyncEngine).transition { current -> guard.resolve(current, target) }
        if (transition != null) {
            val tag = (tertiary as VpnStateSynchronizationConfig).tag
            val fromName = transition.from.javaClass.simpleName
            val to = transition.to
            val message = "State: " + fromName + " \u2192 " + to.javaClass.simpleName
            val logger = secondary as VpnLogger
            logger.log(LogLevel.INFO, tag, message, null)
            if (to is ConnectedState || to is DisconnectedState) {
                logger.log(LogLevel.VERBOSE, tag, "Stable state cached", null)
            }
        }
        return transition
    }

    /**
     * Returns at once with SHUTDOWN when the flag is set or the channel is closed. Otherwise it
     * suspends until the loop has accepted or rejected the request; the returned deferred
     * completes later with the command's outcome or a rejection.
     */
    suspend fun enqueueConnect(request: ConnectRequest): CompletableDeferred<Any> {
        if ((secondary as AtomicBoolean).get()) {
            return CompletableDeferred<Any>(CommandRejected(CommandRejection.SHUTDOWN))
        }
        val result = CompletableDeferred<Any>()
        val accepted = CompletableDeferred<Unit>()
        val message = EnqueueConnectRequest(request, result, accepted)
        if ((quaternary as Channel<QueueMessage>).trySend(message).isClosed) {
            result.complete(CommandRejected(CommandRejection.SHUTDOWN))
        } else {
            accepted.await()
        }
        return result
    }

    /**
     * Same protocol as enqueueConnect. An accepted disconnect may cancel a pending connect, whose
     * own deferred then receives CANCELLED_BY_DISCONNECT.
     */
    suspend fun enqueueDisconnect(): CompletableDeferred<Any> {
        if ((secondary as AtomicBoolean).get()) {
            return CompletableDeferred<Any>(CommandRejected(CommandRejection.SHUTDOWN))
        }
        val result = CompletableDeferred<Any>()
        val accepted = CompletableDeferred<Unit>()
        val message = EnqueueDisconnectRequest(result, accepted)
        if ((quaternary as Channel<QueueMessage>).trySend(message).isClosed) {
            result.complete(CommandRejected(CommandRejection.SHUTDOWN))
        } else {
            accepted.await()
        }
        return result
    }

    /**
     * An offset past the end of its line is clamped to that end before the layout is asked for the
     * primary or secondary horizontal position.
     */
    fun horizontalPositionAt(offset: Int, usePrimaryDirection: Boolean): Float {
        val layout = primary as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val clamped = if (offset > lineEnd) lineEnd else offset
        return if (usePrimaryDirection) layout.getPrimaryHorizontal(clamped) else layout.getSecondaryHorizontal(clamped)
    }

    /**
     * Upstream matters only at a line start or end that is not also the start or end of the text.
     * There the position comes from the visual order of the line's bidi runs, or from the line's
     * left or right edge when the line has no multi-run bidi.
     */
    fun horizontalPosition(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        if (!upstream) {
            return horizontalPositionAt(offset, usePrimaryDirection)
        }
        val layout = primary as Layout
        val lineIndex = lineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)
        if (offset != lineStart && offset != lineEnd) {
            return horizontalPositionAt(offset, usePrimaryDirection)
        }
        // The start and end of the text touch only one line, so the plain position is used.
        if (offset == 0 || offset == layout.text.length) {
            return horizontalPositionAt(offset, usePrimaryDirection)
        }
        val paragraphIndex = paragraphForOffset(offset, upstream)
        // isRtl starts as the paragraph direction. It is flipped below depending on the caller's
        // direction choice and the direction of the adjoining run.
        var isRtl = layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraphIndex))) == -1
        // Trailing whitespace is left out before building the line bidi, so the runs end at the
        // last visible character.
        val visibleLineEnd = trimTrailingWhitespace(lineEnd, lineStart)
        val paragraphStart = paragraphStart(paragraphIndex)
        val lineStartInParagraph = lineStart - paragraphStart
        val lineEndInParagraph = visibleLineEnd - paragraphStart
        // The line bidi uses paragraph-relative bounds; its run bounds are relative to the line,
        // and adding lineStart turns them back into text offsets.
        val lineBidi = analyzeBidi(paragraphIndex)?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
        if (lineBidi != null && lineBidi.runCount != 1) {
            val runCount = lineBidi.runCount
            // Odd embedding levels are right-to-left, as in the bidi algorithm.
            val runs = Array(runCount) { index ->
                BidiRun(
                    lineBidi.getRunStart(index) + lineStart,
                    lineBidi.getRunLimit(index) + lineStart,
                    lineBidi.getRunLevel(index) % 2 == 1,
                )
            }
            val levels = ByteArray(lineBidi.runCount) { index -> lineBidi.getRunLevel(index).toByte() }
            // Reorders the runs array into visual left-to-right order using their levels.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)
            // At the line start, the run beginning at offset is located in visual order. The
            // result is the line's left or right edge when that run sits at the matching end, else
            // the start of the visually neighbouring run.
            if (offset == lineStart) {
                val index = runs.indexOfFirst { it.start == offset }
                val run = runs[index]
                if (usePrimaryDirection || isRtl == run.isRtl) {
                    isRtl = !isRtl
                }
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(lineIndex)
                }
                if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(lineIndex)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].start)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].start)
            }
            // At the line end, an offset inside trailing whitespace is pulled back to the visible
            // end so it matches a run end.
            var target = offset
            if (target > visibleLineEnd) {
                target = trimTrailingWhitespace(target, lineStart)
            }
            val index = runs.indexOfFirst { it.end == target }
            val run = runs[index]
            if (!usePrimaryDirection && isRtl != run.isRtl) {
                isRtl = !isRtl
            }
            if (index == 0 && isRtl) {
                return layout.getLineLeft(lineIndex)
            }
            if (index == runCount - 1 && !isRtl) {
                return layout.getLineRight(lineIndex)
            }
            if (isRtl) {
                return layout.getPrimaryHorizontal(runs[index - 1].end)
            }
            return layout.getPrimaryHorizontal(runs[index + 1].end)
        }
        // With no multi-run bidi, the answer is a line edge. Example: with an LTR paragraph and an
        // LTR first character, isRtl flips to true, so a line-start offset returns getLineLeft and
        // a line-end offset returns getLineRight.
        val rtlCharAtStart = layout.isRtlCharAt(lineStart)
        if (usePrimaryDirection || isRtl == rtlCharAtStart) {
            isRtl = !isRtl
        }
        val useLeft = if (offset == lineStart) isRtl else !isRtl
        return if (useLeft) layout.getLineLeft(lineIndex) else layout.getLineRight(lineIndex)
    }

    /**
     * Index of the paragraph that contains offset. An offset equal to a paragraph end belongs to
     * the next paragraph, unless upstream keeps it in the paragraph it ends. With ends [3, 5],
     * offset 4 gives 1, and offset 3 gives 1, or 0 when upstream.
     */
    fun paragraphForOffset(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = extra as ArrayList<Int>
        var index = paragraphEnds.binarySearch(offset)
        index = if (index < 0) -(index + 1) else index + 1
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * First offset of a paragraph: 0 for the first, else the end of the previous paragraph. With
     * ends [3, 5], paragraph 1 starts at 3.
     */
    fun paragraphStart(paragraphIndex: Int): Int {
        return if (paragraphIndex == 0) 0 else (extra as ArrayList<Int>)[paragraphIndex - 1]
    }

    /**
     * Steps end back over spaces, newlines and the listed Unicode space characters, never past
     * start; the range check keeps U+2007. For line text "ab  " spanning 0..4 it returns 2.
     */
    fun trimTrailingWhitespace(end: Int, start: Int): Int {
        var offset = end
        while (offset > start) {
            val ch = (primary as Layout).text[offset - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' && ch != '\u3000'
            ) {
                break
            }
            offset--
        }
        return offset
    }

    /**
     * Logs a warning only when an error is given, records the failure as a PING probe on the
     * shared tracker, and returns a failed result. Latency is clamped at zero, so a finish time
     * earlier than the start gives 0.
     */
    fun failedPing(
        kind: HealthFailureKind,
        reason: HealthReason,
        startedAtMs: Long,
        finishedAtMs: Long,
        error: Throwable?,
    ): HealthCheckResult {
        if (error != null) {
            val tag = (extra as HealthPingConfig).tag
            (tertiary as VpnLogger).log(LogLevel.WARNING, tag, "Health ping failed: $kind", error)
        }
        val context = quaternary as HealthContext
        (context.tracker as HealthTracker).recordFailure(finishedAtMs, kind, ProbeType.PING, reason)
        return HealthCheckResult(false, finishedAtMs, (finishedAtMs - startedAtMs).coerceAtLeast(0L), kind)
    }

    /**
     * Merges an update into the current snapshot under the lock in tertiary and returns the new
     * snapshot, or null when nothing changed. Session id, transition count, creation time and
     * failure come from this store, not from the update.
     */
    fun applyUpdate(update: SyncSnapshot): SyncSnapshot? {
        var next: SyncSnapshot?
        synchronized(tertiary!!) {
            val current = extra as SyncSnapshot
            val statusChanged = current.status != update.status
            val statusSinceMs = if (!statusChanged) {
                current.statusSinceMs
            } else {
                // On a status change, the since-time is the update's if positive, else the clock;
                // an update carrying 0 with the clock at 5000 gives 5000. The transition count
                // rises by one per status change.
                update.statusSinceMs.takeIf { it > 0L } ?: (primary as () -> Long)()
            }
            val transitionCount = if (!statusChanged) current.transitionCount else current.transitionCount + 1L
            val createdAtMs = current.createdAtMs
            val sessionId = sessionIdFor(current, update, statusChanged)
            val failure = if (!statusChanged) {
                current.failure
            } else {
                // Entering ERROR takes the failure info from quaternary. Any other new status
                // clears the failure, and an unchanged status keeps the current one.
                when (update.status) {
                    SyncStatus.ERROR -> quaternary as FailureInfo?
                    else -> null
                }
            }
            val status = update.status
            // Reaching CONNECTED or DISCONNECTED clears the session prefix and the failure info,
            // so a later CONNECTING falls back to the default prefix unless a new one is set.
            if (statusChanged && (status == SyncStatus.CONNECTED || status == SyncStatus.DISCONNECTED)) {
                secondary = null
                quaternary = null
            }
            next = SyncSnapshot(
                status,
                statusSinceMs,
                sessionId,
                transitionCount,
                createdAtMs,
                failure,
                update.primaryHint,
                update.secondaryHint,
                update.primaryFlag,
                update.secondaryFlag,
                update.detail,
            )
            // An update equal to the current snapshot is dropped and reported as null, and extra
            // stays untouched.
            if (next == current) {
                next = null
            } else {
                extra = next
            }
        }
        return next
    }

    /**
     * Each ping id counts once. Only the first time the engine sees an id does it set the
     * last-success time in the metrics holder and record a success; repeats still return a
     * successful result.
     */
    fun succeededPing(snapshot: HealthSnapshot, startedAtMs: Long): HealthCheckResult {
        val now = (extra as HealthPingConfig).clock()
        val context = quaternary as HealthContext
        val engine = context.engine as SyncEngine
        val pingId = snapshot.pingId
        if (engine.markIfNew(pingId, "health-ping")) {
            ((context.metrics as MultiHolder).second as AtomicLong).set(now)
            (context.tracker as HealthTracker).recordSuccess(HealthReason.HEALTH_PING, now)
        }
        val latencyMs = (now - startedAtMs).coerceAtLeast(0L)
        return HealthCheckResult(
            success = true,
            timestampMs = now,
            latencyMs = latencyMs,
            pingId = pingId,
            detail = snapshot.detail,
            uptimeMs = snapshot.uptimeMs,
        )
    }

    /**
     * Checks that the socket file exists, requests a health snapshot within the timeout, and turns
     * known failures into a failed result. A missing socket fails at once as ProcessDead with zero
     * latency.
     */
    suspend fun ping(timeoutMs: Long): HealthCheckResult {
        val config = extra as HealthPingConfig
        val startedAtMs = config.clock()
        val socketFile = secondary as MultiHolder
        if (!File(socketFile.first as File, socketFile.second as String).exists()) {
            return failedPing(
                HealthFailureKind.ProcessDead, HealthReason.HEALTH_PING_SOCKET_MISSING, startedAtMs, startedAtMs, null
            )
        }
        // A zero or negative timeout falls back to 2000 ms.
        val timeout = if (timeoutMs > 0L) timeoutMs else 2000L
        val error: Throwable
        try {
            val snapshot = withTimeout(timeout) { (primary as Wrapper).requestHealthSnapshot() }
            return succeededPing(snapshot, startedAtMs)
        } catch (t: Throwable) {
            error = t
        }
        // A timeout maps to Timeout. Other errors go through the IPC classifier: handshake
        // rejected, service restarting, and remote closed or EOF each get their own reason, and
        // other IO or IPC errors get the IO reason.
        val mapping: HealthFailureMapping? = if (error is TimeoutCancellationException) {
            HealthFailureMapping(HealthFailureKind.Timeout, HealthReason.HEALTH_PING_TIMEOUT)
        } else {
            val info = classifyIpcFailure(error)
            val kind = info.kind
            val reason = if (kind == IpcFailureKind.HandshakeRejected) {
                HealthReason.HEALTH_PING_HANDSHAKE
            } else if (kind == IpcFailureKind.ServiceRestarting) {
                HealthReason.HEALTH_PING_RESTARTING
            } else if (kind != IpcFailureKind.RemoteClosed && error !is EOFException) {
                if (error is IOException || error is IpcException) HealthReason.HEALTH_PING_IO else null
            } else {
                HealthReason.HEALTH_PING_EOF
            }
            if (reason != null) HealthFailureMapping(healthFailureKindOf(info), reason) else null
        }
        val failure = if (mapping != null) HealthFailure(mapping.kind, mapping.reason) else null
        // An error with no mapping propagates unchanged to the caller instead of being recorded as
        // a ping failure.
        if (failure == null) {
            throw error
        }
        val finishedAtMs = config.clock()
        return failedPing(failure.kind, failure.reason, startedAtMs, finishedAtMs, error)
    }

    /**
     * Polls the loop for the next command and suspends until one is queued. A closed queue,
     * whether found before sending or reported while waiting, throws CommandQueueClosedException.
     */
    suspend fun nextCommand(): QueueRequest {
        if ((secondary as AtomicBoolean).get()) {
            throw CommandQueueClosedException()
        }
        val reply = CompletableDeferred<PollResult>()
        val message = PollRequest(reply)
        if ((quaternary as Channel<QueueMessage>).trySend(message).isClosed) {
            throw CommandQueueClosedException()
        }
        return when (val result = reply.await()) {
            is CommandMessage -> result.request
            is ClosedMessage -> throw CommandQueueClosedException()
        }
    }

    /**
     * The session id is kept unless the status changed. Entering CONNECTING creates a new id from
     * the prefix plus the first eight characters of a random UUID, for instance "default-"
     * followed by eight characters. CONNECTED keeps the existing id; DISCONNECTED and ERROR clear
     * it.
     */
    fun sessionIdFor(current: SyncSnapshot, update: SyncSnapshot, statusChanged: Boolean): String? {
        if (!statusChanged) {
            return current.sessionId
        }
        return when (update.status) {
            SyncStatus.CONNECTING -> {
                val prefix = secondary as String? ?: "default"
                val random = UUID.randomUUID().toString()
                prefix + "-" + random.take(8)
            }
            SyncStatus.DISCONNECTED -> null
            SyncStatus.CONNECTED -> current.sessionId
            SyncStatus.ERROR -> null
        }
    }

    /**
     * Probes the connection and returns ReadinessReady, or a ReadinessFailed for the listed
     * exception types; any other exception propagates. IOException comes last because several
     * earlier types are subclasses of it.
     */
    suspend fun checkReadiness(): Any {
        try {
            probeConnection()
            return ReadinessReady
        } catch (e: FileNotFoundException) {
            return classifyReadinessFailure(e)
        } catch (e: ConnectException) {
            return classifyReadinessFailure(e)
        } catch (e: InterruptedIOException) {
            return classifyReadinessFailure(e)
        } catch (e: EOFException) {
            return classifyReadinessFailure(e)
        } catch (e: IpcException) {
            return classifyReadinessFailure(e)
        } catch (e: FrameDecodeException) {
            return classifyReadinessFailure(e)
        } catch (e: IllegalArgumentException) {
            return classifyReadinessFailure(e)
        } catch (e: IOException) {
            return classifyReadinessFailure(e)
        }
    }

    /**
     * Stores the value in the map and pushes it to any state flow registered for key in either
     * flow map. Keys without flows only update the map.
     */
    fun putValue(value: Any?, key: String) {
        (primary as MutableMap<String, Any?>)[key] = value
        val flow = (tertiary as Map<String, Any?>)[key] as MutableStateFlow<Any?>?
        if (flow != null) {
            flow.value = value
        }
        val mutableFlow = (quaternary as Map<String, Any?>)[key] as MutableStateFlow<Any?>?
        if (mutableFlow != null) {
            mutableFlow.value = value
        }
    }

    /**
     * Traces, parses with the service host's context, optionally saves the raw text on the store's
     * dispatcher, then connects. A failed or empty parse is traced and ends in
     * IllegalArgumentException, so nothing is saved or connected.
     */
    suspend fun startFromRawConfig(rawConfig: String, saveConfig: Boolean, flow: TraceFlow) {
        val logger: TraceLogger = primary as DefaultTraceLogger
        val trace = newTraceContext(flow)
        logger.debug("AlwaysOnCoordinator: start VPN from raw config (${rawConfig.length} chars)")
        (extra as ProgressMarker).invoke("start VPN")
        traceDebug(logger, TraceStages.START, trace, "wrap config", mapOf("flow" to flow.id))
        val parsed = runCatching { BaseVpnService.parseConfig((tertiary as VpnServiceHost).context, rawConfig) }
        val parseError = parsed.exceptionOrNull()
        if (parseError != null) {
            traceError(logger, TraceStages.START, trace, "config parsing failed", parseError, emptyMap())
        }
        val config = parsed.getOrNull() as VpnConfig?
        if (config == null) {
            val invalid = IllegalArgumentException("Invalid VPN configuration")
            traceError(logger, TraceStages.START, trace, "config invalid", invalid, emptyMap())
            throw invalid
        }
        val configType = config::class.simpleName
        traceInfo(logger, TraceStages.START, trace, "config ready", mapOf("configType" to configType))
        logger.debug("AlwaysOnCoordinator: save config: $saveConfig")
        if (saveConfig) {
            // The store's second role is the dispatcher that the write runs on.
            val store = (secondary as Wrapper).value as MultiRoleHolder
            withContext(store.second as CoroutineDispatcher) { store.writeRawConfig(rawConfig) }
        }
        logger.debug("AlwaysOnCoordinator: connect VPN: $config")
        (quaternary as VpnConnector).connect(config, flow, trace)
    }

    /**
     * Opens a connection, verifies the handshake and closes the connection again. It is closed on
     * failure too, and the original exception is rethrown for checkReadiness to classify.
     */
    suspend fun probeConnection() {
        val connector = primary as MultiHolder
        val connection = connector.connect(secondary as String, quaternary as ConnectOptions)
        val channel = connection.channel
        try {
            withContext(tertiary as CoroutineDispatcher) { verifyHandshake(channel) }
        } catch (t: Throwable) {
            connection.close()
            throw t
        }
        connection.close()
    }

    companion object {
        /**
         * Maps a probe exception to a ReadinessFailed that says whether retrying is worthwhile.
         * Connection-level IO errors are retryable, frame decoding and argument errors are not,
         * and IPC errors depend on their classified kind.
         */
        @JvmStatic
        fun classifyReadinessFailure(e: Exception): ReadinessFailed {
            val failure: ReadinessFailure? = when (e) {
                is FileNotFoundException -> ReadinessFailure(e, true)
                is ConnectException -> ReadinessFailure(e, true)
                is InterruptedIOException -> ReadinessFailure(e, true)
                is EOFException -> ReadinessFailure(e, true)
                is IpcException -> {
                    // Retryability per failure kind, keyed by the kind's ordinal
                    val retryable = when (classifyIpcFailure(e).kind.ordinal) {
                        // The grouping follows the enum's declaration order, so reordering or
                        // adding kinds changes the result; an ordinal above 10 throws
                        // NoWhenBranchMatchedException. Ordinal 6 is retryable only when the
                        // exception was caused by an EOFException.
                        0, 1, 2, 3, 5, 9 -> true
                        4, 7, 8, 10 -> false
                        6 -> e.cause is EOFException
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ReadinessFailure(e, retryable)
                }
                is FrameDecodeException -> ReadinessFailure(e, false)
                is IllegalArgumentException -> ReadinessFailure(e, false)
                is IOException -> {
                    // A plain IOException is retryable when its message or its cause's message
                    // mentions ECONNREFUSED or Connection refused, ignoring case, or when its
                    // cause is one of the transient IO types. For example, an IOException with
                    // message "connection refused" is retryable.
                    val message = e.message ?: ""
                    val refused = if (!message.contains("ECONNREFUSED", true) &&
                        !message.contains("Connection refused", true)
                    ) {
                        val causeMessage = e.cause?.message ?: ""
                        causeMessage.contains("ECONNREFUSED", true) || causeMessage.contains("Connection refused", true)
                    } else {
                        true
                    }
                    val cause = e.cause
                    val transientCause = cause is FileNotFoundException || cause is ConnectException ||
                        cause is InterruptedIOException || cause is EOFException
                    ReadinessFailure(e, refused || transientCause)
                }
                else -> null
            }
            // Exception types outside the branches above, such as a bare RuntimeException, yield
            // null and end in IllegalStateException here.
            checkNotNull(failure) {
                "IpcReadinessFailureClassifier returned null for ".plus(e.javaClass.simpleName)
            }
            return ReadinessFailed(failure)
        }
    }
}
