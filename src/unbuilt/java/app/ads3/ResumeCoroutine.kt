/*
 * Emits to the node's interaction source: stage 0 emits the stored press itself, any other stage
 * emits its release, and nothing is emitted when the source is null.
 */
package app.ads3

import interaction.PressReleased
import interaction.PressStarted
import kotlinx.coroutines.CoroutineScope

class ResumeCoroutine(
    private val statusSnapshot: ClickableNode,
    private val callback: PressStarted,
    private val stage: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (stage) {
            0 -> statusSnapshot.interactionSource?.emit(callback)
            else -> statusSnapshot.interactionSource?.emit(PressReleased(callback))
        }
    }
}
