package app.session

import android.os.SystemClock
import com.alsazo.app.data.repository.Anchor
import com.alsazo.app.data.repository.FreeSessionRepository

/**
 * Keeps the latest free-session answer in memory, anchored to the boot clock: [Anchor] holds the
 * free-until time, the seconds the server said were left and the elapsedRealtime at which it said
 * so, and cacheTimestamp the server's wall time at that moment (its Date header, or the local
 * clock when the header is missing). A reply without free time clears the anchor.
 */
fun cacheFreeSession(freeUntil: String?, secondsLeft: Long?, serverMillis: Long?) {
    val elapsedAtMs = SystemClock.elapsedRealtime()
    FreeSessionRepository.cacheTimestamp = serverMillis ?: System.currentTimeMillis()
    FreeSessionRepository.instance =
        if (freeUntil != null && secondsLeft != null) Anchor(secondsLeft, elapsedAtMs, freeUntil) else null
}
