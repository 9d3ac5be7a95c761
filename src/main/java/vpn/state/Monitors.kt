@file:Suppress("UNCHECKED_CAST")

package vpn.state

import app.monitor.Monitor
import app.statesync.ServiceHelper
import app.suspend.SignalChannel
import app.suspend.SignalSource
import app.util.FileUtil
import app.vpn.control.VpnSessionManager
import app.vpn.protocol.Connected
import app.vpn.protocol.Connecting
import app.vpn.protocol.Disconnecting
import app.vpn.protocol.FailureReason
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnCommandResult
import app.vpn.protocol.VpnConfig
import app.vpn.protocol.VpnState3
import app.scope.ManagedScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The heartbeat monitor: every 15 s it checks how long the service has been silent, and after
 * 45 s of silence in an active state it reports the heartbeat failure, moving to
 * ServiceUnavailable once the health resolver confirms it.
 */
class StateChangeLogger(private val monitor: Monitor, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deps = monitor.deps as VpnHeartbeatMonitorDependencies
        while (!deps.isShutdown.get()) {
            delay(15_000L)
            if (deps.isShutdown.get()) {
                break
            }
            val now = (deps.config.timeProvider.invoke() as Number).toLong()
            apply(deps.stateStore.updateState(HeartbeatTimeoutCheck(now, deps) as (VpnState3) -> VpnState3?), monitor, SignalSource.HEARTBEAT_TIMEOUT)
        }
    }
}

/**
 * The process liveness monitor: every 2 s, in an active state, it checks that the VPN process's
 * RPC socket is still there; a missing socket is the process's death, reported to the health
 * resolver, and ServiceUnavailable follows once it is confirmed.
 */
class ProcessLivenessMonitor(private val monitor: Monitor, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deps = monitor.deps as VpnProcessLivenessMonitorDependencies
        val probe = deps.socketProbe
        while (!deps.isShutdown.get()) {
            delay(2_000L)
            val current = deps.stateStore.currentState()
            val active = current is Connecting || current is Connected || current is Disconnecting
            if (!active || File(probe.primary as File, probe.secondary as String).exists()) {
                continue
            }
            val now = (deps.config.timeProvider.invoke() as Number).toLong()
            val assessment = deps.healthResolver.recordFailure(now, FailureReason.ProcessDead, SignalChannel.PROCESS, SignalSource.PROCESS_LIVENESS)
            if (!assessment.shouldMarkUnavailable) {
                deps.logger.log(LogLevel.DEBUG, deps.config.tag, "VPN process socket gone, marked SUSPECT, waiting for confirmation", null)
                continue
            }
            val unavailable = FileUtil.resolveUnavailable(current, FailureReason.ProcessDead, now, ServiceStatePolicy.ACTIVE_ONLY)
            apply(deps.stateStore.updateState { state -> if (state == current) unavailable else null }, monitor, SignalSource.PROCESS_LIVENESS)
        }
    }
}

private fun apply(transition: Transition?, monitor: Monitor, source: SignalSource) {
    if (transition == null) {
        return
    }
    val processor = monitor.eventProcessor
    (processor.logger as app.vpn.protocol.VpnLogger).log(
        LogLevel.INFO,
        (processor.scope as ProfileConfig).tag,
        "State: " + transition.previous.javaClass.simpleName + " \u2192 " + transition.current!!.javaClass.simpleName + " (" + source.sourceName + ")",
        null
    )
}

/** The holder's connect: queued for the command executor. */
class StateTransitionHandler(private val manager: VpnSessionManager, completion: Continuation<*>?) : suspend (VpnConfig) -> VpnCommandResult {
    override suspend fun invoke(config: VpnConfig): VpnCommandResult = manager.requestConnect(config)
}

/** The holder's disconnect: queued for the command executor. */
class ProcessorStarter(private val manager: VpnSessionManager, completion: Continuation<*>?) : suspend () -> VpnCommandResult {
    override suspend fun invoke(): VpnCommandResult = manager.requestDisconnect()
}

/** Waits until the state holder's scope has ended. */
class StopAwaiter(private val scope: ManagedScope, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        scope.job.join()
    }
}

/** The holder's health ping: one STATE request within 2 s, reported to the health resolver. */
class DelayedCall(private val coordinator: VpnSessionManager, completion: Continuation<*>?) : suspend () -> Any {
    override suspend fun invoke(): Any = coordinator.performHealthPing(2_000L)
}
