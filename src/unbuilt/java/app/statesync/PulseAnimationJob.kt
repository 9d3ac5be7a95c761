/*
 * Cancels and waits for the earlier job, if any, then toggles the animator level between 1 and 0
 * every 500 ms until cancelled.
 */
package app.statesync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class PulseAnimationJob(
    private val scope: Job?,
    private val animator: BlinkState,
) : suspend (CoroutineScope) -> Nothing {

    override suspend fun invoke(launchScope: CoroutineScope): Nothing {
        scope?.cancelAndJoin()
        try {
            // Alternate fully on and off every 500 ms until cancelled.
            while (true) {
                animator.level.setValue(1.0f)
                delay(500L)
                animator.level.setValue(0.0f)
                delay(500L)
            }
        } finally {
            // Also runs on cancellation, so the level ends at 0 however the loop stops.
            animator.level.setValue(0.0f)
        }
    }
}
