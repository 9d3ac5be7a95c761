/*
 * Keeps a VPN state flow in step with the VPN process. On construction, a loop starts on the IO
 * dispatcher. Each pass publishes CONNECTING_IPC, waits up to 2500 ms for IPC readiness and takes
 * a state snapshot. It then collects the client's event stream into the session controller, and a
 * timeout, an ended stream or a non-cancellation stream failure starts the next pass. refreshState
 * sends the same state command on demand, and both paths update the controller state that
 * getStateFlow exposes.
 */
package app.session

import app.statesync.StateSyncCollector
import kotlinx.coroutines.flow.StateFlow
import app.vpn.StateRpcCommand
import app.vpn.control2.VpnSessionController
import app.vpn.protocol.VpnConnectionStatus
import app.vpn.protocol.VpnState2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import sync.NotReady
import sync.Ready

internal class VpnStateKeeper(deps: VpnStateKeeperDependencies) {
    private val client = deps.client
    private val readinessGate = deps.readinessGate
    private val scope = deps.scope
    private val logger = deps.logger
    /**
     * Uses deps.stateGate when it is given, otherwise builds a controller from the logger and
     * timeProvider.
     */
    private val sessionController: VpnSessionController =
        deps.stateGate ?: VpnSessionController(logger, deps.timeProvider)
    private val stateMapper = deps.stateMapper

    init {
        scope.launch(deps.ioDispatcher) { observeEvents() }
    }

    private suspend fun observeEvents() {
        // The loop ends only through cancellation or an exception thrown outside the caught
        // regions, such as one from waitForIpcReady.
        while (true) {
            // 0) Публикуем стартовый CONNECTING_IPC (если ещё нет актуального)
            if (sessionController.state.value.status != VpnConnectionStatus.CONNECTING_IPC) {
                // Only replaced when the status differs, so back-to-back readiness timeouts leave
                // the first CONNECTING_IPC timestamp in place.
                sessionController.state.value = VpnState2(
                    VpnConnectionStatus.CONNECTING_IPC,
                    sessionController.timeProvider(), null, 0L, 0L, null, null, false, false, null
                )
            }

            // 1) Ждём IPC-ready с таймаутом (чтобы не зависнуть бесконечно)
            val readiness = (readinessGate as VpnSessionController).waitForIpcReady(
                reason = "keeper",
                timeoutMs = 2500
            )
            when (readiness) {
                is NotReady -> {
                    // пишем в лог и повторяем цикл
                    logger.log("VpnStateKeeper: readiness timeout (attempts=${readiness.attempts}), will retry")
                    // Retries right away; the 2500 ms wait is the only pacing between passes.
                    continue
                }
                is Ready -> { /* ok */ }
            }

            // 2) Снапшот СРАЗУ после Ready
            val snap = runCatching {
                (client as VpnClientAdapter).delegate.send(StateRpcCommand.INSTANCE) as ipc.VpnState2
            }
            // A failed snapshot is only logged, and the event stream is still subscribed.
            snap.onSuccess { internal ->
                sessionController.updateState(VpnStateMapper.map(internal))
            }.onFailure { e ->
                logger.log("VpnStateKeeper: snapshot after ready failed: ${e.message}")
            }

            // 3) Подключаем поток событий
            try {
                (client as VpnClientAdapter).events(scope)
                    .collect(StateSyncCollector(sessionController))
                // normal completion (не ожидаем) → продолжаем цикл
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope stops the loop instead of being logged as
                // a broken stream and restarting.
                throw e
            } catch (e: Throwable) {
                // если всё же упали — уйдём на новый круг и поднимем поток заново
                logger.log("VpnStateKeeper: events stream broken: ${e.message}")
            }
        }
    }

    /**
     * Errors are logged and never thrown, so a start or stop job that calls this after its command
     * does not fail here.
     */
    suspend fun refreshState() {
        runCatching {
            (client as VpnClientAdapter).delegate.send(StateRpcCommand.INSTANCE) as ipc.VpnState2
        }.onSuccess { vpnState ->
            sessionController.updateState(VpnStateMapper.map(vpnState))
        }.onFailure { e ->
            logger.log("VpnStateKeeper refreshState failed: ${e.message}")
        }
    }

    /** The facade's state, starting at CONNECTING_IPC until the VPN process answers. */
    fun getStateFlow(): StateFlow<VpnState2> = sessionController.state
}
