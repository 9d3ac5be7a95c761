/*
 * Drives state synchronization for a session controller as a coroutine body. It first runs an
 * immediate sync and, if that yields a sequence, a periodic sync for it. It then repeatedly waits
 * on scheduleSync and runs a periodic sync for each sequence returned. The shutdown flag from the
 * controller's primary dependencies is checked between steps.
 */
package vpn.state

import app.vpn.control2.VpnSessionController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loop for state synchronization.
 */
class SyncLoop(
    private val owner: VpnSessionController,
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine body, launched when state synchronization starts. */
    constructor(owner: VpnSessionController, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val immediateSequence = VpnSessionController.immediateStateSync(owner)
        if (immediateSequence != null && !deps.isShutdown.get()) {
            VpnSessionController.periodicStateSync(owner, immediateSequence)
        }

        while (!deps.isShutdown.get()) {
            val sequence = owner.scheduleSync(
                timeoutMs = 30_000L,
                message = "Immediate sync triggered by command completion",
                immediate = false
            )
            // Rechecked after the wait, so a shutdown raised while scheduleSync was waiting starts
            // no further periodic sync.
            if (deps.isShutdown.get()) {
                break
            }
            VpnSessionController.periodicStateSync(owner, sequence)
        }
    }

    /**
     * Initialized during construction despite its position, so a failing cast throws when the loop
     * is created, not when it runs.
     */
    private val deps = owner.primary as VpnPeriodicStateSyncDependencies
}
