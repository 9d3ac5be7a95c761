package app.vpn.control2

import app.command.ConnectCommand
import app.command.ConnectionControllerDependencies
import app.command.DisconnectCommand
import app.command.VpnCommandExecutorConfig
import app.ipc.VpnServiceWaiter
import app.runner.VpnCommandRunner
import app.state.VpnEventBus
import app.state.VpnStateStore
import app.timing.ConnectionTimer
import app.vpn.protocol.LogLevel
import app.vpn.protocol.RejectionReason
import app.vpn.protocol.VpnCommandResult
import app.vpn.protocol.VpnLogger
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The members of ConnectionController that belong to the SDK's client side (the command
 * controller: its constructor, connect, disconnect and waitForService), moved here unchanged so
 * that the VPN service's state coordinator compiles on its own. Not built.
 */
class ConnectionControllerOtherKinds {
    constructor(dependencies: ConnectionControllerDependencies) {
        scope = dependencies.scope
        serviceBinder = dependencies.serviceBinder
        readinessWaiter = dependencies.readinessWaiter
        val client = dependencies.client
        val stateSource = dependencies.stateSource
        metrics = dependencies.metrics
        eventBus = dependencies.eventBus
        logger = dependencies.logger
        config = dependencies.config
        commandRunner = VpnCommandRunner(client, dependencies.logger, dependencies.config.tag, stateSource)
        disconnecting = AtomicBoolean(false)
    }

    /**
     * Every path completes command.result exactly once: service start failure, readiness timeout,
     * or the runner's result.
     */
    suspend fun connect(command: ConnectCommand) {
        val executorConfig = config as VpnCommandExecutorConfig
        val vpnLogger = logger as VpnLogger
        val tag = executorConfig.tag
        vpnLogger.log(LogLevel.DEBUG, tag, "Executing CONNECT command", null)
        if (!(serviceBinder as VpnSessionController).startService()) {
            vpnLogger.log(
                LogLevel.ERROR,
                executorConfig.tag,
                "CONNECT rejected: failed to start VPN service",
                null
            )
            command.result.complete(
                VpnCommandResult.Rejected(RejectionReason.SERVICE_START_FAILED)
            )
            return
        }
        // Gives the service up to 5000 ms to become ready after starting; on timeout
        // waitForService has already completed the result.
        if (!waitForService("connect", 5000L, "CONNECT", command.result)) {
            return
        }
        val target = command.config.tag
        val runner = commandRunner as VpnCommandRunner
        val result = runner.execute("CONNECT") { runner.connect(target) }
        // The result is completed before the timer update, so callers are not held up by it and
        // see the result even if that update throws.
        command.result.complete(result)
        // The connection timer is updated only when CONNECT returns OK.
        if (result == VpnCommandResult.OK) {
            vpnLogger.log(LogLevel.INFO, tag, "CONNECT command completed successfully", null)
            val session = metrics as VpnSessionController
            val now = (session.store as VpnStateStore).timing.clock()
            (session.handler as ConnectionTimer).update(now)
        }
    }

    suspend fun disconnect(command: DisconnectCommand) {
        val vpnLogger = logger as VpnLogger
        val tag = (config as VpnCommandExecutorConfig).tag
        vpnLogger.log(LogLevel.DEBUG, tag, "Executing DISCONNECT command", null)
        // DISCONNECT does not start the service and waits for it only 2000 ms.
        if (!waitForService("disconnect", 2000L, "DISCONNECT", command.result)) {
            return
        }
        val runner = commandRunner as VpnCommandRunner
        val result = runner.execute("DISCONNECT") { runner.disconnect() }
        command.result.complete(result)
        if (result == VpnCommandResult.OK) {
            vpnLogger.log(LogLevel.INFO, tag, "DISCONNECT command completed successfully", null)
            val events = eventBus as VpnEventBus
            val onDisconnected = events.onDisconnected
            val eventLogger = events.logger
            val eventTag = events.tag
            // onDisconnected runs through the event dispatcher, and its failures are logged rather
            // than passed back here.
            events.dispatcher.dispatch {
                runCatching { onDisconnected() }.onFailure { error ->
                    eventLogger.log(LogLevel.ERROR, eventTag, error.toString(), error)
                }
            }
            val session = metrics as VpnSessionController
            val now = (session.store as VpnStateStore).timing.clock()
            (session.handler as ConnectionTimer).update(now)
        }
    }

    suspend fun waitForService(
        label: String,
        timeoutMs: Long,
        command: String,
        result: CompletableDeferred<VpnCommandResult>
    ): Boolean {
        // On timeout this completes the result with IPC_TIMEOUT and returns false; callers must
        // return without completing it again.
        return when (val waiter = (readinessWaiter as VpnSessionController).awaitReady(label, timeoutMs)) {
            is VpnServiceWaiter.Ready -> true
            is VpnServiceWaiter.Timeout -> {
                (logger as VpnLogger).log(
                    LogLevel.ERROR,
                    (config as VpnCommandExecutorConfig).tag,
                    "$command rejected: IPC readiness timeout (attempts=${waiter.attempts})",
                    waiter.cause
                )
                result.complete(VpnCommandResult.Rejected(RejectionReason.IPC_TIMEOUT))
                false
            }
        }
    }
}
