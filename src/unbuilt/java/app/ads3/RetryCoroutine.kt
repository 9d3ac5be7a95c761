/*
 * Handles one press gesture. It starts a delayed press emission in a child job and waits for
 * release. It then emits end events that keep each press paired with a release or cancel, and
 * finally clears the node's stored press.
 */
package app.ads3

import gestures.PressScope
import interaction.InteractionSink
import interaction.PressCancelled
import interaction.PressEvent
import interaction.PressReleased
import interaction.PressStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import ui.DelayedPressBlock

class RetryCoroutine(
    private val handle: PressScope,
    private val count: Long,
    private val callback: InteractionSink,
    private val owner: ClickableNode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = scope.launch(block = DelayedPressBlock(owner, count, callback))
        val succeeded: Boolean = handle.waitForRelease()
        if (job.isActive) {
            // the delayed press was never emitted: cancel it and emit press and release together
            job.cancelAndJoin()
            // A failed gesture whose press was never shown emits nothing at all.
            if (succeeded) {
                val press = PressStarted(count)
                val release = PressReleased(press)
                callback.emit(press)
                callback.emit(release)
            }
        } else {
            // The job has finished, so the press stored on the owner, if any, is ended: released
            // on success, cancelled otherwise.
            val press = owner.pressInteraction
            if (press != null) {
                val end: PressEvent = if (succeeded) PressReleased(press) else PressCancelled(press)
                callback.emit(end)
            }
        }
        // Cleared on both paths so a later gesture cannot end this press a second time.
        owner.pressInteraction = null
    }
}
