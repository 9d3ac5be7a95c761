package vpn.state

import app.vpn.control2.VpnSessionController

/**
 * Loop for state synchronization.
 */
class SyncLoop(
    private val owner: VpnSessionController,
) {
    suspend fun run() {
        val immediateSequence = owner.immediateStateSync()
        // A null result skips the first periodic sync; shutdown is checked again because the
        // immediate sync suspends.
        if (immediateSequence != null && !deps.isShutdown.get()) {
            owner.periodicStateSync(immediateSequence)
        }

        while (!deps.isShutdown.get()) {
            val sequence = owner.scheduleSync(
                delayMs = 30_000L,
                reason = "Immediate sync triggered by command completion",
                allowWhenShutdown = false
            )
            // Shutdown can begin during the 30-second wait.
            if (deps.isShutdown.get()) {
                break
            }
            owner.periodicStateSync(sequence)
        }
    }

    private val deps = owner.primary
}
