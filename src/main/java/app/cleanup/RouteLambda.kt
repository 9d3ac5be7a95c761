package app.cleanup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda shared by the navigation host; [kind] selects the
 * content key, the enter and exit transitions or the size transform.
 */
class RouteLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The entry id keeps content distinct per back stack entry, even when two entries
            // share a route.
            0 -> (p1 as NavBackStackEntry).id
            // Enter and exit both fade over 700 milliseconds.
            1 -> fadeIn(tween(700))
            2 -> fadeOut(tween(700))
            else -> {
                // Any destination that is not a ComposeNavigator.Destination throws
                // ClassCastException here.
                val destination = (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                    .targetState.destination as ComposeNavigator.Destination
                // The hierarchy is walked without using it; the result is always null
                for (parent in destination.hierarchy) {
                }
                null
            }
        }

    /**
     * Shared one-argument instances, so no new lambda is made per call.
     */
    companion object {
        @JvmField
        val SELECTOR = RouteLambda(1, 0)

        @JvmField
        val ENTER_TRANSITION = RouteLambda(1, 1)

        @JvmField
        val EXIT_TRANSITION = RouteLambda(1, 2)
    }
}
