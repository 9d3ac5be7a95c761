package app.vpn.alwayson

/** A snapshot update whose value is the updated snapshot itself. */
class SnapshotUpdateLambda(
    private val update: suspend (VpnStateExtras) -> VpnStateExtras,
) : suspend (VpnStateExtras) -> AlwaysOnSnapshotMutation {
    override suspend fun invoke(snapshot: VpnStateExtras): AlwaysOnSnapshotMutation {
        val next = update(snapshot)
        return AlwaysOnSnapshotMutation(next, next)
    }
}

/** Named-argument copy of the snapshot, for the Kotlin callers. */
fun VpnStateExtras.copy(
    alwaysOn: Boolean? = this.alwaysOn,
    lockdownEnabled: Boolean? = this.lockdownEnabled,
    startedBySystem: Boolean = this.startedBySystem,
    alwaysOnAllowed: Boolean = this.alwaysOnAllowed,
    startBlockedReason: String? = this.startBlockedReason,
    waitingForUserUnlock: Boolean = this.waitingForUserUnlock,
): VpnStateExtras = VpnStateExtras(alwaysOn, lockdownEnabled, startedBySystem, alwaysOnAllowed, startBlockedReason, waitingForUserUnlock)
