/*
 * An immutable record of one observation window: the epoch at its start and end, whether the
 * device was idle at each edge, how far the elapsed-realtime and uptime clocks advanced, and the
 * resulting HealthStatus. isStable decides whether the window can be trusted, and equals, hashCode
 * and toString cover all seven fields.
 */
package com.alsazo.app.vpn;

import kotlin.jvm.internal.Intrinsics;

public final class WindowObservation {
    /**
     * Elapsed realtime keeps counting during deep sleep but uptime does not, so a wide gap between
     * these two deltas shows the device slept inside the window.
     */
    public final long elapsedDeltaMs;
    public final long epochEnd;
    public final long epochStart;
    public final boolean idleEnd;
    public final boolean idleStart;
    public final HealthStatus result;
    public final long uptimeDeltaMs;

    public WindowObservation(long epochStart, long epochEnd, boolean idleStart, boolean idleEnd, long elapsedDeltaMs, long uptimeDeltaMs, HealthStatus result) {
        this.epochStart = epochStart;
        this.epochEnd = epochEnd;
        this.idleStart = idleStart;
        this.idleEnd = idleEnd;
        this.elapsedDeltaMs = elapsedDeltaMs;
        this.uptimeDeltaMs = uptimeDeltaMs;
        this.result = result;
    }

    /** Same epoch, never idle, and the two clocks drifted apart by less than two seconds. */
    public final boolean isStable() {
        // Worked example: elapsed 5000 with uptime 3500 leaves 1500, which is stable; with uptime
        // 2500 the 2500 gap fails. A negative difference always passes this test.
        return this.epochStart == this.epochEnd && !this.idleStart && !this.idleEnd && this.elapsedDeltaMs - this.uptimeDeltaMs < 2000;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowObservation)) {
            return false;
        }
        WindowObservation windowObservation = (WindowObservation) other;
        // All seven fields must match; result is compared with Intrinsics.areEqual, which is
        // null-aware equality.
        if (this.epochStart != windowObservation.epochStart || this.epochEnd != windowObservation.epochEnd || this.idleStart != windowObservation.idleStart || this.idleEnd != windowObservation.idleEnd || this.elapsedDeltaMs != windowObservation.elapsedDeltaMs || this.uptimeDeltaMs != windowObservation.uptimeDeltaMs || !Intrinsics.areEqual(this.result, windowObservation.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode() + l0.m_2.e(l0.m_2.e(l0.m_2.d(l0.m_2.d(l0.m_2.e(Long.hashCode(this.epochStart) * 31, this.epochEnd, 31), 31, this.idleStart), 31, this.idleEnd), this.elapsedDeltaMs, 31), this.uptimeDeltaMs, 31);
    }

    @Override
    public final String toString() {
        return "WindowObservation(epochStart=" + this.epochStart + ", epochEnd=" + this.epochEnd + ", idleStart=" + this.idleStart + ", idleEnd=" + this.idleEnd + ", elapsedDeltaMs=" + this.elapsedDeltaMs + ", uptimeDeltaMs=" + this.uptimeDeltaMs + ", result=" + this.result + ")";
    }
}
