/*
 * Decides whether a system-triggered Always-On start may run and, if so, starts it. reclaimVpn
 * passes ReclaimLambda to the snapshot facade and branches on the StartDecision it gets back. An
 * allow yields the saved raw config; a block yields null and either registers a USER_UNLOCKED
 * receiver or removes it. startSystem uses that result, then runs prepare, the IPC check and the
 * start callback in that order. The registrar's state and receiver fields are shared with the
 * controller, which unregisters on unlock.
 */
package app.vpn.alwayson

import app.vpn.alwayson.StartFailedSnapshotUpdate as RuntimeCleanupTask

import android.content.IntentFilter
import android.os.Build
import com.lanlevio.basevpn.vpn.platform.logging.LogScopes
import app.observability.ConnectSource as ObservabilityFlow
import app.vpn.log.TraceContext
import configs.configFingerprint
import kotlin.coroutines.cancellation.CancellationException
import app.util.logEnd
import app.util.logError
import app.util.logStart as logTrace
import observability.nowMillis
import app.vpn.alwayson.UserUnlockedReceiver as UserUnlockReceiver
import app.vpn.alwayson.ContextCompatHelpers as ReceiverApi33

class AlwaysOnCoordinator(deps: AlwaysOnSystemStartHandlerDependencies) {
    val logger = deps.logger
    val sessionRunner = deps.snapshotFacade
    val enabledProvider = deps.entitlementStore
    val settingsSource = deps.systemAlwaysOnQueries
    val scope = deps.configStore
    val unlockedFlag = deps.directBootStateProvider
    val intentContext = deps.systemStartDecisionPolicy
    val receiverRegistrar = deps.userUnlockReceiverRegistrar
    val systemStarter = deps.prepareStartOperation
    val lifecycle = deps.ensureIpcIsRunning
    val startAction = deps.startVpnFromRawConfig
    val unlockHandler = deps.onUserUnlocked
    val enabledCheck = deps.isDestroying

    /**
     * Runs under its own trace; operationId is passed on to the prepare step unchanged even when
     * it is null.
     */
    suspend fun startSystem(operationId: String?) {
        if (enabledCheck.invoke()) return
        val trace = nowMillis(ObservabilityFlow.AlwaysOn)
        val id = operationId ?: "none"
        logger.logTrace(LogScopes.SYSTEM_START, trace, "system start", mapOf("operationId" to id))
        // A null config means the decision blocked the start, so nothing below runs.
        val allowedId = reclaimVpn(trace) ?: run {
            logger.logEnd(LogScopes.SYSTEM_START, trace, "system start blocked", mapOf("status" to "blocked"))
            return
        }
        logger.logEnd(LogScopes.SYSTEM_START, trace, "system start allowed", mapOf("status" to "allowed"))
        systemStarter.invoke(operationId)
        lifecycle.invoke()
        @Suppress("UNCHECKED_CAST")
        runCatching { (startAction as suspend (String, Boolean, ObservabilityFlow) -> Unit)(allowedId, false, ObservabilityFlow.AlwaysOn) }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                logger.error("AlwaysOnCoordinator system-start failed: $throwable")
                logger.logError(LogScopes.SYSTEM_START, trace, "system start failed", throwable, emptyMap())
                @Suppress("UNCHECKED_CAST")
                sessionRunner.awaitReady(true, SnapshotUpdateLambda(RuntimeCleanupTask(throwable, null) as suspend (VpnStateExtras) -> VpnStateExtras))
            }
    }

    /**
     * Logging happens only when a trace is given; the snapshot is updated for every decision
     * either way.
     */
    suspend fun reclaimVpn(owner: TraceContext?): String? {
        if (owner != null) {
            logger.logTrace(LogScopes.RECLAIM, owner, "evaluate reclaim", emptyMap())
        }
        return when (val decision = sessionRunner.awaitReady(true, ReclaimLambda(this)) as StartDecision) {
            is BlockDecision -> {
                if (decision.waitingForUserUnlock) {
                    // ロック解除後に再評価できるよう、解除通知の受信機を一度だけ登録するよ。
                    val registrar = receiverRegistrar
                    // The callback is set even when a receiver already exists, so state always
                    // holds the current unlock handler.
                    registrar.state = unlockHandler
                    val sdk = Build.VERSION.SDK_INT
                    // A non-null receiver means one is already registered, which keeps repeated
                    // blocked decisions from registering twice.
                    if (registrar.receiver == null) {
                        val receiver = UserUnlockReceiver(registrar)
                        val filter = IntentFilter("android.intent.action.USER_UNLOCKED")
                        val registered =
                            runCatching {
                                // API 33 and above go through the compat helper; older versions
                                // call registerReceiver directly.
                                if (sdk >= 33) {
                                    ReceiverApi33.registerReceiverCompat(registrar.context, receiver, filter)
                                } else {
                                    registrar.context.registerReceiver(receiver, filter)
                                }
                                true
                            }.getOrElse { error ->
                                registrar.logger.error("UserUnlocked receiver registration failed: $error")
                                false
                            }
                        // On a failed registration the field stays null, so the next deferred
                        // decision tries again.
                        if (registered) {
                            registrar.receiver = receiver
                        }
                    }
                    if (owner != null) logger.logEnd(
                        LogScopes.RECLAIM,
                        owner,
                        "reclaim deferred",
                        mapOf("reason" to decision.reason)
                    )
                } else {
                    // Drops any pending unlock receiver, so an unlock no longer triggers a fresh
                    // evaluation.
                    receiverRegistrar.unregister()
                    if (owner != null) logger.logEnd(
                        LogScopes.RECLAIM,
                        owner,
                        "reclaim blocked",
                        mapOf("reason" to decision.reason)
                    )
                }
                null
            }

            is AllowDecision -> {
                receiverRegistrar.unregister()
                // The config is logged only as a fingerprint, never as raw text.
                if (owner != null) logger.logEnd(
                    LogScopes.RECLAIM,
                    owner,
                    "reclaim config ready",
                    mapOf("config" to configFingerprint(decision.rawConfig))
                )
                decision.rawConfig
            }
        }
    }
}
