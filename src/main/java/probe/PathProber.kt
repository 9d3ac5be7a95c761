package probe

import android.os.SystemClock
import com.alsazo.app.vpn.FailedState
import com.alsazo.app.vpn.Healthy
import com.alsazo.app.vpn.PathSnapshot
import com.alsazo.app.vpn.StateChangedPredicate
import com.alsazo.app.vpn.WindowObservation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Measures the live tunnel in windows on one network path. A window watches the tunnel's own
 * traffic for WINDOW_MS: data coming back means the tunnel works, data going out with nothing
 * coming back means it does not, and no traffic at all tells nothing (the path was idle). Each
 * window records the path epoch and device idle state at both ends and the elapsed time and
 * uptime that passed, so a window that spans a device sleep is not taken for a failure; a window
 * during which the path changes is dropped.
 */
class PathProber(private val paths: StateFlow<PathSnapshot>) {

    /**
     * The path to measure on: the current one once it is usable, or null when the path monitor has
     * closed. A path that just became usable is given SETTLE_MS to settle, unless the caller wants
     * to retry at once.
     */
    suspend fun selectPath(retryNow: Boolean): PathSnapshot? {
        val current = paths.value
        val usable = if (current.isUsable() || current.closed) current else paths.first { it.isUsable() || it.closed }
        if (usable.closed) return null
        if (!retryNow && usable !== current) {
            delay(SETTLE_MS)
            val settled = paths.value
            return if (settled.closed) null else settled.takeIf { it.isUsable() } ?: selectPath(true)
        }
        return usable
    }

    /**
     * One window on path; sampleTraffic gives the tunnel's received and sent byte totals. Returns
     * null when the path changed or stopped being usable before the window ended.
     */
    suspend fun probe(path: PathSnapshot, sampleTraffic: () -> Pair<Long, Long>): WindowObservation? {
        val startElapsed = SystemClock.elapsedRealtime()
        val startUptime = SystemClock.uptimeMillis()
        val (receivedBefore, sentBefore) = sampleTraffic()
        @Suppress("UNCHECKED_CAST")
        val changed = StateChangedPredicate(path, null, 0) as suspend (PathSnapshot) -> Boolean
        val interrupted = withTimeoutOrNull(WINDOW_MS) { paths.first { changed(it) } }
        if (interrupted != null) return null
        val end = paths.value
        val (receivedAfter, sentAfter) = sampleTraffic()
        val result = when {
            receivedAfter > receivedBefore -> Healthy.INSTANCE
            sentAfter > sentBefore -> FailedState(true)
            else -> Healthy.SECONDARY
        }
        return WindowObservation(
            path.pathEpoch,
            end.pathEpoch,
            path.idle,
            end.idle,
            SystemClock.elapsedRealtime() - startElapsed,
            SystemClock.uptimeMillis() - startUptime,
            result
        )
    }

    private companion object {
        const val WINDOW_MS = 10_000L
        const val SETTLE_MS = 2_000L
    }
}
