package com.alsazo.app.vpn

import android.os.SystemClock
import kotlinx.coroutines.delay

/**
 * Waits for the request's start deadline, then expires the start if this runtime is still
 * starting: the effect id for its stop is taken now, the identity is marked as timed out (so the
 * failure path leaves the cleanup to this one), and the attempt ends with the timeout message and
 * a stopped tunnel, unless the private transport keeps the tun.
 */
suspend fun TimeoutHandler.awaitDeadline(
    request: SingBoxStartRequest,
    identity: RuntimeIdentity,
    closer: TunnelCloser,
): TimeoutOutcome {
    val remaining = request.deadlineMs - SystemClock.elapsedRealtime()
    if (remaining > 0L) delay(remaining)
    val starting = synchronized(tracker.lock) {
        tracker.state == ConnectionPhase.STARTING &&
            tracker.sessionId == identity.attemptId &&
            tracker.epoch == identity.epoch
    }
    if (!starting) return TimeoutOutcome.NONE
    synchronized(lock) {
        startupIdentity = identity
        pendingTimeout = identity to settings()
    }
    return startWithTimeout(identity, false, closer).second
}
