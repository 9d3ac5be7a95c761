package app.home

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/** Drives the elapsed-attempt counter shown in the UI. */
internal class TunnelTimerCollector(
    private val uiState: MutableStateFlow<HomeUiState>
) {
    suspend fun collect(timing: Pair<Long, Long>) {
        val (start, end) = timing
        // Zero means no attempt is running.
        if (start == 0L) {
            uiState.value = uiState.value.copy(attemptElapsedSeconds = null)
            return
        }
        // A set end time freezes the visible counter; otherwise it is
        // refreshed every 250 ms.
        while (true) {
            val referenceTime = if (end > 0L) end else SystemClock.elapsedRealtime()
            // For example, start 10,000 and reference 13,750 give 3 seconds. A reference before
            // the start shows 0.
            val elapsedSeconds = (referenceTime - start).coerceAtLeast(0L) / 1_000L
            uiState.value = uiState.value.copy(attemptElapsedSeconds = elapsedSeconds)
            if (end > 0L) return
            delay(250L)
        }
    }
}
