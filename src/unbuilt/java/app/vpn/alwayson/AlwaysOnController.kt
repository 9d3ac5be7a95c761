package app.vpn.alwayson

import com.lanlevio.basevpn.vpn.internal.service.ServiceStatus
import com.lanlevio.basevpn.vpn.platform.logging.LogScopes
import com.lanlevio.basevpn.vpn.platform.logging.ObservabilityFlow
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import app.util.logEnd
import observability.logTrace
import observability.nowMillis
import policy.AlwaysOnReclaimHandler
import policy.SystemStartPolicy
import starter.VpnStarter

/**
 * The coordinator and the reclaim handler share one SnapshotFacade, so their updates land on the
 * same snapshot.
 */
class AlwaysOnController(deps: AlwaysOnCoordinatorDependencies) {
    val logger = deps.logger
    val stateSource = deps.entitlementStore
    val settingsSource = deps.systemAlwaysOnQueries
    val receiver = deps.userUnlockReceiverRegistrar
    val lifecycle = deps.ensureIpcIsRunning
    val enabledCheck = deps.isDestroying
    val vpnStarter = VpnStarter(logger, deps.configStore, deps.wrapConfig, deps.connect, deps.startListener)
    val sessionRunner = SnapshotFacade(deps.notifyIpcStateSnapshot)
    val coordinator =
        AlwaysOnCoordinator(
            AlwaysOnSystemStartHandlerDependencies(
                logger,
                sessionRunner,
                stateSource,
                settingsSource,
                deps.configStore,
                deps.canStartAlwaysOnBeforeUserUnlock,
                SystemStartPolicy(deps.systemStartRules),
                receiver,
                deps.prepareStartOperation,
                lifecycle,
                this::startVpnFromRawConfig,
                this::onUserUnlocked,
                enabledCheck,
            )
        )
    val reclaimHandler =
        AlwaysOnReclaimHandler(
            ReclaimHandlerDependencies(
                logger,
                sessionRunner,
                stateSource,
                settingsSource,
                deps.prepareStartOperation,
                lifecycle,
                this::startVpnFromRawConfig,
                enabledCheck,
            )
        )

    /**
     * The receiver is unregistered in both branches, so each unlock is handled once; while
     * destroying nothing else happens.
     */
    private suspend fun onUserUnlocked() {
        val destroying = enabledCheck.invoke()
        if (destroying) {
            receiver.unregister()
            return
        }
        receiver.unregister()
        // ロック解除後のスナップショットで起動を再評価するか決めるよ。
        val shouldStart = sessionRunner.awaitReady(false, UnlockedSnapshotCheck())
        if (shouldStart) {
            // IPC is ensured before startSystem, which ensures it again after the reclaim allows.
            lifecycle.invoke()
            coordinator.startSystem(null)
        }
    }

    private suspend fun startVpnFromRawConfig(rawConfig: String, userInitiated: Boolean, flow: ObservabilityFlow) {
        vpnStarter.startFromRawConfig(rawConfig, userInitiated, flow)
    }

    /**
     * While destroying, the snapshot is left as it is.
     */
    suspend fun refreshSnapshot() {
        if (enabledCheck.invoke()) return
        val trace = nowMillis(ObservabilityFlow.AlwaysOn)
        logTrace(logger, LogScopes.SNAPSHOT, trace, "refresh snapshot", emptyMap())
        val snapshot = sessionRunner.awaitReady(true, SnapshotUpdateLambda(SnapshotLambda(this)))
        logEnd(
            logger,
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
     * Returns null without touching the snapshot when always-on is off or the state is
     * DISCONNECTED; otherwise returns the result of DisconnectCheckLambda.
     */
    suspend fun resolveReclaim(status: ServiceStatus, state: ConnectionState): Any? {
        val enabled = status.alwaysOn
        val disconnected = state == ConnectionState.DISCONNECTED
        if (!enabled || disconnected) return null
        return sessionRunner.awaitReady(false, DisconnectCheckLambda(this)).result
    }
}
