/*
 * Builds every part in one init block, in dependency order. The health resolver, the RpcSession
 * and a ServiceHelper seeded with the current time come first, because the events listener, the
 * heartbeat monitor and the periodic sync all take them. One VpnSessionManager is passed to the
 * listener and to both Monitor instances. The MetricCounters object gets the health resolver's
 * events through MetricsHealthListener. The fields are JVM fields, so Java callers read them
 * directly.
 */
package app.components

import app.monitor.Monitor
import app.rpc.RpcSession
import app.session.VpnClientAdapter
import app.statesync.ServiceHelper
import app.suspend.CompositeHealthListener
import app.suspend.HealthResolver
import app.suspend.LoggingHealthListener
import app.suspend.MetricsHealthListener
import app.suspend.VpnHealthResolverConfig
import app.vpn.control.VpnSessionManager
import app.vpn.control2.VpnSessionController
import functions.NullaryFunction
import vpn.state.KeyCounter
import vpn.state.MetricCounters
import vpn.state.NoVpnServiceDeclared
import vpn.state.VpnHeartbeatMonitorDependencies
import vpn.state.VpnIpcEventsListener
import vpn.state.VpnIpcEventsListenerDependencies
import vpn.state.VpnPeriodicStateSyncDependencies
import vpn.state.VpnProcessLivenessMonitorDependencies
import vpn.state.VpnStateSynchronizationRuntimeBuildContext
import java.util.concurrent.atomic.AtomicLong

/**
 * The state holder's synchronization runtime: the health resolver with its listeners, the epoch
 * gate, the events listener, the heartbeat and liveness monitors and the periodic state sync,
 * all built from one context and sharing its state store, scope and shutdown flag.
 */
class ComponentBundle(context: VpnStateSynchronizationRuntimeBuildContext) {
    @JvmField val metrics = MetricCounters(1)
    @JvmField val ipcClient: VpnClientAdapter = context.ipcClient
    @JvmField val healthResolver: HealthResolver
    @JvmField val rpcSession: RpcSession
    @JvmField val listener: VpnIpcEventsListener
    @JvmField val pingMonitor: Monitor
    @JvmField val stateMonitor: Monitor
    @JvmField val syncController: VpnSessionController
    @JvmField val controller: VpnSessionController

    init {
        val config = context.config
        val logger = context.logger
        val tag = config.tag
        // The clock calls timeProvider on each read rather than capturing one value, so the
        // resolver always sees the current time.
        val clock = NullaryFunction { config.timeProvider.invoke() }
        healthResolver = HealthResolver(
            VpnHealthResolverConfig(tag, clock),
            CompositeHealthListener(listOf(LoggingHealthListener(logger, tag), MetricsHealthListener(metrics)))
        )
        // A new KeyCounter and an AtomicLong starting at 0 give each bundle its own RpcSession
        // counters. The listener and the periodic sync share this one session.
        rpcSession = RpcSession(logger, tag, KeyCounter(), AtomicLong(0L))
        // Unlike the clock, this reads the time once, so the value is the moment the bundle was
        // built. The cast requires timeProvider to return a Number.
        val contactTracker = ServiceHelper((config.timeProvider.invoke() as Number).toLong())
        val eventProcessor = VpnSessionManager(context.stateStore, logger, config, NoVpnServiceDeclared())
        listener = VpnIpcEventsListener(
            VpnIpcEventsListenerDependencies(context.scope, context.ipcClient, context.stateStore, eventProcessor, contactTracker, logger, config, healthResolver, rpcSession)
        )
        pingMonitor = Monitor(
            context.scope,
            VpnHeartbeatMonitorDependencies(contactTracker, logger, context.stateStore, config, healthResolver, context.scope, context.isShutdown),
            eventProcessor
        )
        stateMonitor = Monitor(
            context.scope,
            VpnProcessLivenessMonitorDependencies(context.socketProbe, logger, context.stateStore, config, healthResolver, context.scope, context.isShutdown),
            eventProcessor
        )
        syncController = VpnSessionController(
            VpnPeriodicStateSyncDependencies(context.scope, context.ipcClient, context.stateStore, context.socketProbe, context.isShutdown, logger, config, contactTracker, healthResolver, rpcSession)
        )
        // Aliases syncController, so both fields name the same periodic sync instance.
        controller = syncController
    }
}
