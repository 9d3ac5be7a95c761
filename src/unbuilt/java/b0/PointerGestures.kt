package b0

import app.coroutine.q1_2
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.isPrimaryPressed
import com.google.android.gms.internal.play_billing.p0_2
import he.d_2
import t4.p_2
import w.e_2

/**
 * Waits for a stylus or eraser press to move past the slop before the time limit.
 * If [node] accepts it, the move and all later events of that pointer are consumed.
 */
suspend fun AwaitPointerEventScope.handleStylusGesture(node: c_2) {
    val firstDown = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
    // Only stylus and eraser presses are handled; other pointer types return without consuming
    // anything.
    if (firstDown.type != PointerType.Stylus && firstDown.type != PointerType.Eraser) return
    val position = firstDown.position
    val isInBounds = position.x >= 0f && position.x < size.width &&
        position.y >= 0f && position.y < size.height
    // A press outside the bounds, when node.J is false, is observed in the Main pass instead of
    // Initial.
    val pass = if (!node.J && !isInBounds) PointerEventPass.Main else PointerEventPass.Initial

    var slopChange: PointerInputChange?
    while (true) {
        val event = awaitPointerEvent(pass)
        slopChange = event.changes.firstOrNull { !it.isConsumed && it.id == firstDown.id && it.pressed }
        // Lifting, consumption elsewhere, or reaching the viewConfiguration.b() time limit ends
        // the wait with no gesture.
        if (slopChange == null || slopChange.uptimeMillis - firstDown.uptimeMillis >= viewConfiguration.b()) {
            slopChange = null
            break
        }
        // Moving farther than viewConfiguration.c() from the down position passes the slop.
        if ((slopChange.position - firstDown.position).getDistance() > viewConfiguration.c()) break
    }
    // If node.I() declines, nothing is consumed and other handlers keep the events.
    if (slopChange == null || !node.I()) return
    slopChange.consume()

    // Keeps consuming until this pointer is lifted or consumed by another handler.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val change = event.changes.firstOrNull { !it.isConsumed && it.id == firstDown.id && it.pressed }
            ?: break
        change.consume()
    }
}

/**
 * Sends a primary-button press with no consumed changes to the mouse handler when
 * [d_2.y] holds for the down event, and every other down event for which it doesn't
 * to the touch handler.
 */
suspend fun AwaitPointerEventScope.routePointerGesture(
    mouseHandler: p_2,
    mouseState: p0_2,
    touchHandler: q1_2
) {
    val down = d_2.j(this)
    // A mouse press that is not primary, or that has consumed changes, goes to neither handler.
    if (d_2.y(down) && down.buttons.isPrimaryPressed && down.changes.all { !it.isConsumed }) {
        d_2.l(this, mouseHandler, mouseState, down)
    } else if (!d_2.y(down)) {
        d_2.m(this, touchHandler, down)
    }
}

/** Records the offset between the first down and the event in which all pointers are up. */
suspend fun AwaitPointerEventScope.trackReleaseOffset(holder: e_2) {
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    // Reset at each new down so an earlier gesture's offset is not kept while this one runs.
    holder.a.value = Offset.Zero
    var up: PointerInputChange? = null
    while (up == null) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        if (event.changes.all { q1.p_2.b(it) }) {
            // Uses the event's first change, which need not be the pointer from the first down.
            up = event.changes[0]
        }
    }
    holder.a.value = up.position - down.position
}
