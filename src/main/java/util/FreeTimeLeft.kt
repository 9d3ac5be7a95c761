package util

import android.os.SystemClock
import com.alsazo.app.data.repository.FreeSessionRepository
import java.time.Instant

/**
 * The whole seconds left until freeUntil (an ISO-8601 instant), never below 0; 0 for null or an
 * unreadable value. While the last free-session answer (FreeSessionRepository.instance) is for the
 * same end, the count runs down from the seconds that the server said were left, on the boot
 * clock, so a wrong wall clock on the device does not change it.
 */
fun secondsLeftUntil(freeUntil: String?): Long {
    val end = freeUntil?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return 0L
    val anchor = FreeSessionRepository.instance
    val left = if (anchor != null && runCatching { Instant.parse(anchor.freeUntil) }.getOrNull() == end) {
        anchor.secondsLeft - (SystemClock.elapsedRealtime() - anchor.elapsedAtMs) / 1000L
    } else {
        (end.toEpochMilli() - System.currentTimeMillis()) / 1000L
    }
    return left.coerceAtLeast(0L)
}
