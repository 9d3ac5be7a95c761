package policy

import app.vpn.alwayson.AlwaysOnStartOrchestratorDependencies
import app.vpn.alwayson.SnapshotUpdateLambda
import app.vpn.alwayson.copy
import app.alwayson.AlwaysOnStateStore
import app.observability.ConnectSource

/**
 * Starts the VPN for the app: a START over IPC, or a start intent that carries a raw config. The
 * operation's id is set, IPC is made sure of, the snapshot says the start is the app's own, and the
 * controller connects from the raw config.
 */
class AlwaysOnReclaimHandler(private val deps: AlwaysOnStartOrchestratorDependencies) {
    @Suppress("UNCHECKED_CAST")
    suspend fun startFromRawConfig(rawConfig: String, operationId: String?) {
        // While destroying, nothing is started.
        if (deps.isDestroying.invoke()) return
        deps.prepareStartOperation.invoke(operationId)
        deps.ensureIpcIsRunning.invoke()
        val store = deps.entitlementStore
        val queries = deps.systemAlwaysOnQueries
        deps.snapshotFacade.awaitReady(true, SnapshotUpdateLambda { snapshot ->
            snapshot.copy(
                alwaysOn = queries.alwaysOn() as Boolean?,
                lockdownEnabled = queries.lockdown() as Boolean?,
                startedBySystem = false,
                alwaysOnAllowed = store.isStartAllowed(),
                startBlockedReason = null,
                waitingForUserUnlock = false,
            )
        })
        (deps.startVpnFromRawConfig as suspend (String, Boolean, ConnectSource) -> Unit)(rawConfig, true, ConnectSource.App)
    }

    /** The app's start intent: without a raw config it only brings the service up. */
    suspend fun startFromRawConfigKey(rawConfig: String?, operationId: String?) {
        if (rawConfig == null) return
        startFromRawConfig(rawConfig, operationId)
    }
}
