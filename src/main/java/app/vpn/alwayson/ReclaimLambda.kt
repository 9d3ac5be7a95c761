/*
 * Builds the reclaim decision inside a snapshot update. Refreshed entitlement and system flags,
 * the stored raw config and the unlock state form the input that the policy rules judge. The
 * returned mutation pairs the new snapshot with the chosen decision.
 */
package app.vpn.alwayson

import app.alwayson.AlwaysOnStateStore
import kotlinx.coroutines.withContext

/**
 * reclaim 判定のためにスナップショットを最新のフラグで更新し、起動可否の判定結果と組にして返す。
 *
 * @param owner 判定に使う依存を持つコーディネーターだよ。
 */
internal class ReclaimLambda(
    private val owner: AlwaysOnCoordinator,
) : suspend (VpnStateExtras) -> AlwaysOnSnapshotMutation {

    override suspend fun invoke(snapshot: VpnStateExtras): AlwaysOnSnapshotMutation {
        val allowed = owner.enabledProvider.isStartAllowed()
        val alwaysOn = owner.settingsSource.alwaysOn() as Boolean?
        val lockdown = owner.settingsSource.lockdown() as Boolean?
        val updated =
            snapshot.copy(
                alwaysOn = alwaysOn,
                lockdownEnabled = lockdown,
                alwaysOnAllowed = allowed,
            )
        // Marked as started by the system for both allow and block outcomes.
        val withSystem = updated.copy(startedBySystem = true)

        // 保存済みの設定はストアのディスパッチャー上で読み出すよ。
        val store = owner.scope.target as AlwaysOnStateStore
        val rawConfig = withContext(store.dispatcher) { store.readRawConfig() }
        val unlocked = owner.unlockedFlag.isReady()
        val context = AlwaysOnSystemStartInput(withSystem, rawConfig, unlocked)

        // 最初に判定を返したルールを採用し、どのルールも返さなければ保存済み設定の有無で決めるよ。
        val found =
            owner.intentContext.rules.asSequence()
                .mapNotNull { rule -> rule.decide(context) }
                .firstOrNull()
        // For example, with no rule matching and no saved config, the result is a block with
        // NO_SAVED_CONFIG that does not wait for unlock, so the coordinator unregisters its
        // receiver.
        val fallback =
            if (rawConfig != null) AllowDecision(rawConfig) else BlockDecision("NO_SAVED_CONFIG", false)
        val chosen = found ?: fallback

        val stateSnapshot =
            when (chosen) {
                is BlockDecision ->
                    withSystem.copy(
                        startBlockedReason = chosen.reason,
                        waitingForUserUnlock = chosen.waitingForUserUnlock,
                    )
                is AllowDecision -> {
                    // An allow clears any earlier block reason and unlock wait.
                    withSystem.copy(
                        startBlockedReason = null,
                        waitingForUserUnlock = false,
                    )
                }
            }

        return AlwaysOnSnapshotMutation(stateSnapshot, chosen)
    }
}
