/*
 * Wires the Always-On flow together: the controller builds one VpnStarter, one SnapshotFacade and
 * two handlers that share the same logger, stores and destroying check. The coordinator decides
 * system starts and calls back into startVpnFromRawConfig and onUserUnlocked. The reclaim handler
 * gets a smaller set of the same dependencies. Every snapshot read or change goes through
 * sessionRunner.awaitReady with a transform. onUserUnlocked and refreshSnapshot return early once
 * the destroying check reports true, while resolveReclaim gates on service status and connection
 * state instead.
 */
package app.vpn.alwayson

import com.lanlevio.basevpn.vpn.internal.service.StopReason as ServiceStatus
import com.lanlevio.basevpn.vpn.platform.logging.LogScopes
import app.observability.ConnectSource as ObservabilityFlow
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import app.util.logEnd
import app.util.logStart as logTrace
import observability.nowMillis
import policy.AlwaysOnReclaimHandler
import policy.SystemStartPolicy
import starter.VpnStarter
import app.vpn.alwayson.AlwaysOnStartOrchestratorDependencies as ReclaimHandlerDependencies
import app.vpn.alwayson.AlwaysOnStartDecisionLambda as UnlockedSnapshotCheck
import app.vpn.alwayson.SnapshotMutationBuilder as DisconnectCheckLambda
import app.vpn.VpnCommandDispatcher

class AlwaysOnController(deps: AlwaysOnCoordinatorDependencies) {
    val logger = deps.logger
    val stateSource = deps.entitlementStore
    val settingsSource = deps.systemAlwaysOnQueries
    val receiver = deps.userUnlockReceiverRegistrar
    val lifecycle = deps.ensureIpcIsRunning
    val enabledCheck = deps.isDestroying
    val vpnStarter = VpnStarter(logger, deps.configStore, deps.wrapConfig, deps.connect, deps.ensureServiceActive)
    val sessionRunner = SnapshotFacade(deps.notifyIpcStateSnapshot)
    val coordinator =
        AlwaysOnCoordinator(
            AlwaysOnSystemStartHandlerDependencies(
                logger,
                sessionRunner,
                stateSource,
                settingsSource,
                deps.configStore,
                deps.directBootStateProvider,
                SystemStartPolicy(deps.canStartAlwaysOnBeforeUserUnlock),
                receiver,
                deps.prepareStartOperation,
                lifecycle,
                StartVpnReference(4, this, AlwaysOnController::class.java, "startVpnFromRawConfig", "startVpnFromRawConfig(Ljava/lang/String;ZLapp/observability/ConnectSource;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0),
                VpnCommandDispatcher(1, this, AlwaysOnController::class.java, "onUserUnlocked", "onUserUnlocked(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2),
                enabledCheck,
            )
        )
    /**
     * Shares sessionRunner and the entitlement and settings sources with the coordinator, so both
     * see and change the same snapshot; it gets no config store, unlock receiver or start policy.
     */
    val reclaimHandler =
        AlwaysOnReclaimHandler(
            ReclaimHandlerDependencies(
                logger,
                sessionRunner,
                stateSource,
                settingsSource,
                deps.prepareStartOperation,
                lifecycle,
                StartVpnReference(4, this, AlwaysOnController::class.java, "startVpnFromRawConfig", "startVpnFromRawConfig(Ljava/lang/String;ZLapp/observability/ConnectSource;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1),
                enabledCheck,
            )
        )

    /**
     * The unlock receiver is unregistered on both paths, so it does not stay registered after it
     * fires. A true result from the unlocked-snapshot check runs the IPC check first and then a
     * system start with a null operation id, which the coordinator logs as none.
     */
    suspend fun onUserUnlocked() {
        val destroying = enabledCheck.invoke()
        if (destroying) {
            receiver.unregister()
            return
        }
        receiver.unregister()
        // ロック解除後のスナップショットで起動を再評価するか決めるよ。
        @Suppress("UNCHECKED_CAST")
        val shouldStart = sessionRunner.awaitReady(false, UnlockedSnapshotCheck(2, null) as suspend (VpnStateExtras) -> AlwaysOnSnapshotMutation) as Boolean
        if (shouldStart) {
            lifecycle.invoke()
            coordinator.startSystem(null)
        }
    }

    /**
     * Target of the start reference handed to both handlers; it only forwards to VpnStarter.
     */
    suspend fun startVpnFromRawConfig(rawConfig: String, userInitiated: Boolean, flow: ObservabilityFlow) {
        vpnStarter.startFromRawConfig(rawConfig, userInitiated, flow)
    }

    suspend fun refreshSnapshot() {
        if (enabledCheck.invoke()) return
        val trace = nowMillis(ObservabilityFlow.AlwaysOn)
        logger.logTrace(LogScopes.SNAPSHOT, trace, "refresh snapshot", emptyMap())
        // SnapshotLambda overwrites the allowed, Always-On and lockdown flags; null Always-On or
        // lockdown values are logged as false.
        val snapshot = sessionRunner.awaitReady(true, SnapshotUpdateLambda(SnapshotLambda(this))) as VpnStateExtras
        logger.logEnd(
            LogScopes.SNAPSHOT,
            trace,
            "snapshot ready",
            mapOf(
                "alwaysOn" to (snapshot.alwaysOn ?: false),
                "lockdown" to (snapshot.lockdownEnabled ?: false),
                "allowed" to snapshot.alwaysOnAllowed,
            )
        )
    }

    /**
     * Returns null unless the service reports Always-On and the connection is not DISCONNECTED.
     * For example, Always-On with CONNECTED runs the disconnect check on the snapshot and returns
     * the decision's rejectionMessage.
     */
    suspend fun resolveReclaim(status: ServiceStatus, state: ConnectionState): Any? {
        val enabled = status.alwaysOn
        val disconnected = state == ConnectionState.DISCONNECTED
        if (!enabled || disconnected) return null
        @Suppress("UNCHECKED_CAST")
        return (sessionRunner.awaitReady(false, DisconnectCheckLambda(this, null) as suspend (VpnStateExtras) -> AlwaysOnSnapshotMutation) as AlwaysOnStopRejectionDecision).rejectionMessage
    }
}
