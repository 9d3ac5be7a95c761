/*
 * Tracks health as a state machine fed by failure and success reports, publishing the current
 * HealthStatus in a state flow and notifying listeners of each change. recordFailure and
 * recordSuccess take the lock, prune failures older than 5000 ms and pick the next state.
 * updateState then writes the flow and calls the listeners while that lock is still held.
 */
package app.suspend;

import app.alwayson.MappingFunction;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.vpn.protocol.FailureReason;
import app.vpn.protocol.HealthState;
import app.vpn.protocol.HealthStatus;

import functions.UnaryFunction;

import kotlin.NoWhenBranchMatchedException;

public final class HealthResolver {
    public final VpnHealthResolverConfig config;
    public final CompositeHealthListener listeners;
    public final Object lock;
    /**
     * Oldest first. Pruning only inspects the front, so failures must arrive in time order for
     * every stale one to be removed.
     */
    public final ArrayDeque recentFailures;
    /**
     * Successes since the last failure, between 0 and 2; any failure resets it to 0.
     */
    public int recoveryCount;
    public final MutableStateFlow stateFlow;

    public HealthResolver(VpnHealthResolverConfig vpnHealthResolverConfig, CompositeHealthListener compositeHealthListener) {
        this.config = vpnHealthResolverConfig;
        this.listeners = compositeHealthListener;
        this.lock = new Object();
        this.recentFailures = new ArrayDeque();
        this.stateFlow = StateFlowKt.MutableStateFlow(new HealthStatus(HealthState.HEALTHY, ((Number) vpnHealthResolverConfig.getTimeProvider().invoke()).longValue(), null, 0));
    }

    /**
     * Does nothing when state, reason and evidence all match the current status, so repeated
     * reports notify nobody. since is kept while the state is unchanged and becomes j on a state
     * change: SUSPECT since 1000 whose evidence rises at 1500 stays since 1000.
     */
    public final void updateState(HealthState healthState, FailureReason failureReason, int i, SignalSource signalSource, long j) {
        HealthStatus healthStatus = (HealthStatus) this.stateFlow.getValue();
        if (healthStatus.getState() == healthState && healthStatus.getReason() == failureReason && healthStatus.getEvidence() == i) {
            return;
        }
        HealthStatus healthStatus2 = new HealthStatus(healthState, healthStatus.getState() == healthState ? healthStatus.getSince() : j, failureReason, i);
        this.stateFlow.setValue(healthStatus2);
        this.listeners.onTransition(healthStatus, healthStatus2, signalSource);
    }

    // Counts the distinct signal channels among the recent failures that match the predicate.
    public final int countMatching(UnaryFunction unaryFunction) {
        // The channels of the matching failures, each counted once.
        java.util.Iterator iterator = SequencesKt.distinct(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(this.recentFailures), (kotlin.jvm.functions.Function1) unaryFunction), FailureSampleChannelRef.CHANNEL_PROPERTY)).iterator();
        int count = 0;
        while (iterator.hasNext()) {
            iterator.next();
            // Counting past Integer.MAX_VALUE makes count negative, and that throws instead of
            // returning a wrong value.
            if (++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return count;
    }

    /**
     * Queues the failure, counts distinct failing channels under two filters and returns the
     * published status, flagged only when it is DEAD. From HEALTHY, a failure on one channel
     * matching the second filter gives SUSPECT; if another such channel fails within 5000 ms, that
     * count rises to 2 and the state becomes DEAD.
     */
    public final VpnHealthAssessment recordFailure(long j, FailureReason failureReason, SignalChannel signalChannel, SignalSource signalSource) {
        VpnHealthAssessment vpnHealthAssessment;
        synchronized (this.lock) {
            pruneExpired(j);
            this.recentFailures.addLast(new FailureSample(j, failureReason, signalChannel, signalSource));
            int iCountMatching = countMatching(new MappingFunction(15));
            int iCountMatching2 = countMatching(new MappingFunction(14));
            HealthStatus healthStatus = (HealthStatus) this.stateFlow.getValue();
            HealthState state = healthStatus.getState();
            HealthState healthState = HealthState.DEAD;
            // Within recordFailure, DEAD is sticky: every later failure keeps it DEAD.
            if (state == healthState || iCountMatching2 >= 2) {
                healthState = HealthState.DEAD;
            } else {
                healthState = HealthState.SUSPECT;
            }
            // While DEAD with a reason, that reason is kept over the new one.
            if (healthStatus.getState() != HealthState.DEAD || healthStatus.getReason() == null) {
                failureReason = failureReason;
            } else {
                failureReason = healthStatus.getReason();
            }
            // DEAD evidence never shrinks: it is the larger of the second count and the evidence
            // already shown. SUSPECT uses the first count.
            if (healthState == HealthState.DEAD) {
                iCountMatching = Math.max(iCountMatching2, healthStatus.getEvidence());
            }
            this.recoveryCount = 0;
            updateState(healthState, failureReason, iCountMatching, signalSource, j);
            HealthStatus healthStatus2 = (HealthStatus) this.stateFlow.getValue();
            vpnHealthAssessment = new VpnHealthAssessment(healthStatus2, healthStatus2.getState() == HealthState.DEAD);
        }
        return vpnHealthAssessment;
    }

    /**
     * Clears the queued failures and, unless the state has ordinal 0, advances the recovery
     * streak. From 0 the streak becomes 1 and the state RECOVERING; the next success brings it to
     * 2, sets HEALTHY and resets it to 0. Both steps clear reason and evidence.
     */
    public final void recordSuccess(SignalSource signalSource, long j) {
        synchronized (this.lock) {
            pruneExpired(j);
            this.recentFailures.clear();
            int iOrdinal = ((HealthStatus) this.stateFlow.getValue()).getState().ordinal();
            if (iOrdinal != 0) {
                if (iOrdinal != 1 && iOrdinal != 2 && iOrdinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                int i = this.recoveryCount;
                if (i + 1 <= 2) {
                    i = i + 1;
                } else {
                    i = 2;
                }
                this.recoveryCount = i;
                HealthState healthState = HealthState.HEALTHY;
                if (i < 2) {
                    healthState = HealthState.RECOVERING;
                }
                updateState(healthState, null, 0, signalSource, j);
                if (healthState == HealthState.HEALTHY) {
                    this.recoveryCount = 0;
                }
            }
        }
    }

    /**
     * Drops front failures older than j - 5000; one exactly at the cutoff stays. With j = 12000, a
     * failure at 6999 is dropped and one at 7000 is kept.
     */
    public final void pruneExpired(long j) {
        this.config.getClass();
        long j2 = j - 5000;
        while (!this.recentFailures.isEmpty() && ((FailureSample) this.recentFailures.first()).getTimestampMs() < j2) {
            this.recentFailures.removeFirst();
        }
    }
}
