package metrics

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType

/**
 * For each stylus or eraser gesture, waits until the pointer moves beyond
 * the touch slop before the long-press timeout. If [SampleOwner.gate]
 * then allows it, the movement and the rest of the gesture are consumed.
 */
internal suspend fun sampleCollector(owner: SampleOwner, input: PointerInputScope) {
    input.awaitEachGesture {
        val sample = awaitFirstDown(
            requireUnconsumed = true,
            pass = PointerEventPass.Initial,
        )
        // Touch and mouse gestures are left entirely to other handlers.
        if (sample.type != PointerType.Stylus &&
            sample.type != PointerType.Eraser) return@awaitEachGesture

        val placed = sample.position.x >= 0f && sample.position.x < size.width &&
            sample.position.y >= 0f && sample.position.y < size.height
        // Inside the bounds, or when the owner requires it, events are read in the Initial pass so
        // movement is claimed before children see it. Otherwise the Main pass is used.
        val pass = if (owner.required || placed) {
            PointerEventPass.Initial
        } else {
            PointerEventPass.Main
        }

        while (true) {
            // If there is no unconsumed, still-pressed event for this pointer, it was lifted or
            // claimed elsewhere, so the gesture is dropped.
            val candidate = awaitPointerEvent(pass).changes.firstOrNull {
                !it.isConsumed && it.id == sample.id && it.pressed
            } ?: return@awaitEachGesture
            // Holding still past the long-press timeout leaves the gesture to long-press handling.
            if (candidate.uptimeMillis - sample.uptimeMillis >=
                viewConfiguration.longPressTimeoutMillis) return@awaitEachGesture
            // Keep waiting while the pointer stays within the touch slop.
            if (!((candidate.position - sample.position).getDistance() >
                    viewConfiguration.touchSlop)) continue
            // When the gate refuses, the move is not consumed and nothing else in the gesture is
            // touched.
            if (!owner.gate()) return@awaitEachGesture
            candidate.consume()

            // Consume the remaining events of this pointer until it is released.
            while (true) {
                val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull {
                    !it.isConsumed && it.id == sample.id && it.pressed
                } ?: return@awaitEachGesture
                change.consume()
            }
        }
    }
}
