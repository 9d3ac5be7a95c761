package health

import com.alsazo.app.vpn.FailedState
import com.alsazo.app.vpn.HealthStatus
import com.alsazo.app.vpn.Healthy
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull
import android.os.SystemClock

/** How one round of health probes is run. */
class ProbeMode(
    /** Side by side, the first success deciding; otherwise one after another. */
    val concurrent: Boolean,
)

/**
 * Checks that the tunnel reaches the internet: rounds of probes until one succeeds, retryMs apart,
 * for at most timeoutMs. Before each round, privateCheck may report a problem of its own, which
 * ends the check with that result, and a check whose attempt is no longer current ends as a
 * plain failure. Returns Healthy.INSTANCE, the private problem, or FailedState (timedOut when the
 * time ran out).
 */
suspend fun runHealthProbes(
    probes: List<suspend () -> Boolean>,
    timeoutMs: Long,
    retryMs: Long,
    mode: ProbeMode,
    isCurrent: () -> Boolean,
    privateCheck: () -> HealthStatus?,
): HealthStatus {
    val deadline = SystemClock.elapsedRealtime() + timeoutMs
    while (true) {
        if (!isCurrent()) return FailedState(false)
        privateCheck()?.let { return it }
        val remaining = deadline - SystemClock.elapsedRealtime()
        if (remaining <= 0L) return FailedState(true)
        val passed = withTimeoutOrNull(remaining) { runRound(probes, mode) } ?: return FailedState(true)
        if (passed) return Healthy.INSTANCE
        if (deadline - SystemClock.elapsedRealtime() <= retryMs) return FailedState(false)
        delay(retryMs)
    }
}

private suspend fun attempt(probe: suspend () -> Boolean): Boolean =
    try {
        probe()
    } catch (error: kotlinx.coroutines.CancellationException) {
        throw error
    } catch (error: Exception) {
        false
    }

private suspend fun runRound(probes: List<suspend () -> Boolean>, mode: ProbeMode): Boolean {
    if (probes.isEmpty()) return false
    if (!mode.concurrent) {
        for (probe in probes) {
            if (attempt(probe)) return true
        }
        return false
    }
    return coroutineScope {
        val running = probes.map { probe -> async { attempt(probe) } }
        // The first probe that gets through decides; the others are cancelled.
        var pending = running
        var passed = false
        while (pending.isNotEmpty() && !passed) {
            val (done, result) = select {
                pending.forEach { job -> job.onAwait { job to it } }
            }
            passed = result
            pending = pending - done
        }
        running.forEach { it.cancel() }
        passed
    }
}
