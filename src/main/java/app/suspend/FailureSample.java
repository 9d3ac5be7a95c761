/*
 * Immutable record of one failure: its time in milliseconds, its reason, its signal channel and
 * its source. HealthResolver queues these, prunes them by time and counts their distinct channels;
 * equality, hashing and text form cover all four fields.
 */
package app.suspend;

import app.vpn.protocol.FailureReason;

public final class FailureSample {
    public final SignalChannel channel;
    public final SignalSource source;
    public final long timestampMs;
    public final FailureReason reason;

    public FailureSample(long timestampMs, FailureReason failureReason, SignalChannel signalChannel, SignalSource signalSource) {
        this.timestampMs = timestampMs;
        this.reason = failureReason;
        this.channel = signalChannel;
        this.source = signalSource;
    }

    public final long getTimestampMs() {
        return this.timestampMs;
    }

    public final FailureReason getReason() {
        return this.reason;
    }

    public final SignalChannel getChannel() {
        return this.channel;
    }

    public final SignalSource getSource() {
        return this.source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureSample)) {
            return false;
        }
        FailureSample failureSample = (FailureSample) other;
        if (this.timestampMs != failureSample.timestampMs) {
            return false;
        }
        // Reason, channel and source are compared with ==, so they match only when they are the
        // same objects.
        if (this.reason != failureSample.reason) {
            return false;
        }
        if (this.channel != failureSample.channel) {
            return false;
        }
        return this.source == failureSample.source;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31: Long.hashCode(timestamp)*31^3 +
        // reason*31^2 + channel*31 + source. A null field makes it throw.
        return this.source.hashCode() + ((this.channel.hashCode() + ((this.reason.hashCode() + (Long.hashCode(this.timestampMs) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FailureSample(timestampMs=" + this.timestampMs + ", reason=" + this.reason + ", channel=" + this.channel + ", source=" + this.source + ")";
    }
}
