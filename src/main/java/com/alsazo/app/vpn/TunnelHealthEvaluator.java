/*
 * Maps each health observation to a tunnel state, keeping a per-epoch failure count between calls.
 * Unhealthy is terminal and Healthy.INSTANCE leaves the state unchanged. A stable secondary result
 * resets the counters. A stable failure retries, or on the second failure in the same epoch
 * becomes terminal.
 */
package com.alsazo.app.vpn;

import kotlin.NoWhenBranchMatchedException;

public final class TunnelHealthEvaluator {
    public long lastRevision;
    public int consecutiveFailures;

    public final TunnelState evaluate(WindowObservation observation) {
        TunnelVerdict unchanged = TunnelVerdict.UNCHANGED;
        HealthStatus result = observation.result;
        if (result instanceof Unhealthy) {
            return new TerminalState("private_runtime_unhealthy");
        }
        if (!result.equals(Healthy.INSTANCE)) {
            if (result.equals(Healthy.SECONDARY)) {
                if (observation.isStable()) {
                    this.consecutiveFailures = 0;
                    // Long.MIN_VALUE makes the next failure's epochEnd differ, so its count starts
                    // from zero.
                    this.lastRevision = Long.MIN_VALUE;
                    return TunnelVerdict.RESET;
                }
                return TunnelVerdict.UNSTABLE;
            }
            if (!(result instanceof FailedState)) {
                throw new NoWhenBranchMatchedException();
            }
            // A failure seen while the observation is not stable changes neither the counters nor
            // the state.
            if (observation.isStable()) {
                // A new epoch restarts the count; a second failure within one epoch is terminal.
                long lastRevision = this.lastRevision;
                long epochEnd = observation.epochEnd;
                if (lastRevision != epochEnd) {
                    this.consecutiveFailures = 0;
                    this.lastRevision = epochEnd;
                }
                // For example, failures with epochEnd 5 and then 5 give Retry and then terminal,
                // while 5 and then 6 give Retry twice.
                if (++this.consecutiveFailures >= 2) {
                    return new TerminalState("live_probe_exhausted");
                }
                return new RetryState();
            }
        }
        return unchanged;
    }
}
