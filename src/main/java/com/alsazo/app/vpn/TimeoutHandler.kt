/*
 * Handles a connection attempt that did not finish starting in time. startWithTimeout first
 * checks, under the tracker lock, that this attempt is still the current STARTING one. It then
 * closes the attempt through VpnController, marks the tracker TERMINAL and starts its timer. If
 * the close produced a failure detail, it cancels the matching startup job. Then, shielded from
 * cancellation, checkTimeout consumes the pending timeout stored for the same identity and gives
 * it to the closer. The tunnel is stopped only if the closer does not keep it and the tracker
 * still shows this startup timeout.
 */
package com.alsazo.app.vpn

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class TimeoutHandler(
    val tracker: SessionTracker,
    val mutex: Mutex,
    val settings: () -> Long
) {
    val lock = Any()
    var startupIdentity: RuntimeIdentity? = null
    /**
     * Only read and cleared here, under lock, so each stored value is consumed at most once.
     */
    var pendingTimeout: Pair<RuntimeIdentity, Long>? = null

    suspend fun startWithTimeout(identity: RuntimeIdentity, awaitStartup: Boolean, closer: TunnelCloser): Pair<RestartOutcome, TimeoutOutcome> {
        var outcome: RestartOutcome = Succeeded.INSTANCE
        var timerScheduled = false

        synchronized(tracker.lock) {
            if (tracker.state != ConnectionPhase.STARTING) return@synchronized
            // Both attempt id and epoch must match, so a newer attempt or restarted runtime leaves
            // outcome Succeeded and the tracker untouched.
            if (identity.attemptId != tracker.sessionId || identity.epoch != tracker.generation) return@synchronized

            if (awaitStartup) {
                // The failure detail arrives through the callback, while a true return marks this
                // call as the one that closed the attempt.
                val handled = VpnController.attemptGate.closeWith(identity.attemptId) { detail: Long ->
                    outcome = RestartFailed(settings().toLong(), detail)
                }
                if (handled) timerScheduled = true
            } else {
                val detail = VpnController.closeAttempt(identity.attemptId, "Connection timed out after 30 seconds. Try another server or mode.")
                // A null detail means nothing was closed here, so the tracker stays as it was.
                if (detail != null) {
                    outcome = RestartFailed(settings().toLong(), detail)
                    timerScheduled = true
                }
            }
            if (timerScheduled) {
                tracker.state = ConnectionPhase.TERMINAL
                tracker.activeOwner = null
                // An earlier source is kept, and checkTimeout later stops the tunnel only if the
                // source reads "startup_timeout".
                if (tracker.source == null) tracker.source = "startup_timeout"
                tracker.timer(tracker.sessionId)
            }
        }

        val result = outcome
        // Succeeded means this call closed nothing, so no teardown follows.
        if (result is Succeeded) {
            return Pair(result, TimeoutOutcome.NONE)
        }

        // Cancel the startup job still running for this attempt before tearing down.
        val run = closer.service.startupRun
        if (run != null && run.first == identity) {
            run.second.cancel()
        }

        // The pending timeout is still consumed and the tunnel stopped even if the caller is
        // cancelled meanwhile.
        val timeoutOutcome = withContext(NonCancellable) {
            checkTimeout(identity, closer)
        }
        return Pair(result, timeoutOutcome)
    }

    // Consumes the pending timeout for this identity and stops the tunnel unless the closer retains it.
    private suspend fun checkTimeout(identity: RuntimeIdentity, closer: TunnelCloser): TimeoutOutcome {
        val matchedTimeout = synchronized(lock) {
            val timeout = pendingTimeout
            if (timeout == null || identity != timeout.first) null else {
                pendingTimeout = null
                timeout.second
            }
        } ?: return TimeoutOutcome.NONE

        val snapshot = tracker.snapshot()
        // A replaced attempt or epoch is reported before an existing stop disposition.
        if (snapshot.attemptId != identity.attemptId || snapshot.runtimeEpoch != identity.epoch) return TimeoutOutcome.SKIPPED_REPLACED
        if (snapshot.disposition != null) return TimeoutOutcome.SKIPPED_STOP
        if (!VpnController.isCurrentAttempt(identity.attemptId)) return TimeoutOutcome.SKIPPED_REPLACED

        // True means the closer kept the tunnel, so it is left running with the tracker still
        // TERMINAL.
        if (closer.close(matchedTimeout)) return TimeoutOutcome.RETAINED

        val detail = synchronized(tracker.lock) {
            // Checked again under the lock because state may have changed while close suspended,
            // and only an unchanged startup timeout with no reason is closed.
            if (tracker.state == ConnectionPhase.TERMINAL &&
                identity.attemptId == tracker.sessionId &&
                identity.epoch == tracker.generation &&
                tracker.source == "startup_timeout" &&
                tracker.reason == null
            ) {
                VpnController.closeAttempt(identity.attemptId, "Connection timed out after 30 seconds. Try another server or mode.")
            } else null
        }
        // Without detail, a disposition on the same attempt means a stop took over, and anything
        // else counts as replaced.
        if (detail == null) {
            val afterClose = tracker.snapshot()
            return if (afterClose.attemptId == identity.attemptId && afterClose.disposition != null) {
                TimeoutOutcome.SKIPPED_STOP
            } else {
                TimeoutOutcome.SKIPPED_REPLACED
            }
        }
        // The stop receives the same matched timeout value that was passed to close.
        closer.service.stopTunnelLocked(true, true, detail, matchedTimeout)
        return TimeoutOutcome.FAILED
    }
}
