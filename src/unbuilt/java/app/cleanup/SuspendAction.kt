/*
 * Runs one of three suspend jobs in a coroutine scope: moving a seekable navigation transition to
 * a fraction or onto an entry, animating a holder's Animatable to a target, or driving a
 * transition with a callback on every frame. Each constructor fixes kind and stores its arguments
 * in amount, subject and argument, which invoke casts back according to kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cleanup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.monotonicFrameClock
import androidx.navigation.NavBackStackEntry
import app.animation.AnimatableHolder
import app.animation.TransitionFrameCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * A suspend block shared by several launched effects; [kind] selects what it
 * does with [amount], [subject] and [argument].
 */
class SuspendAction private constructor(
    @JvmField val kind: Int,
    @JvmField val amount: Float,
    @JvmField val subject: Any?,
    @JvmField val argument: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        fraction: Float,
        transitionState: SeekableTransitionState<NavBackStackEntry>,
        entry: NavBackStackEntry,
    ) : this(0, fraction, transitionState, entry)

    constructor(
        holder: AnimatableHolder,
        target: Float,
        spec: AnimationSpec<Float>,
    ) : this(1, target, holder, spec)

    /**
     * The frame loop reads only argument, so amount is left at zero and subject at null.
     */
    constructor(transition: Transition<*>) : this(2, 0f, null, transition)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Seeks while the fraction is positive and settles on the entry once it is zero
                val transitionState = subject as SeekableTransitionState<NavBackStackEntry>
                // A negative fraction matches neither branch and leaves the state untouched. A
                // fraction of 0.4 seeks to 0.4 toward the current target, while 0 animates to the
                // entry.
                if (amount > 0f) {
                    transitionState.seekTo(amount, transitionState.targetState)
                }
                if (amount == 0f) {
                    transitionState.animateTo(argument as NavBackStackEntry)
                }
            }
            1 -> {
                // The end value comes from amount, so a constructor target of 1f is where the
                // animation stops, using the stored spec.
                val animatable = (subject as AnimatableHolder).animatable as Animatable<Float, AnimationVector1D>
                animatable.animateTo(amount, argument as AnimationSpec<Float>)
            }
            else -> {
                // Runs the frame callback on every frame while the scope is active
                val durationScale = scope.coroutineContext.durationScale
                while (scope.isActive) {
                    coroutineContext.monotonicFrameClock.withFrameNanos(
                        TransitionFrameCallback(argument as Transition<*>, durationScale),
                    )
                }
            }
        }
    }
}
