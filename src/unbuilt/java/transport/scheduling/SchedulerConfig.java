/*
 * Holds a clock and a per-priority table of delay settings, and computes retry delays from them;
 * equality and hashing use both fields.
 */
package transport.scheduling;

import T1.l_2;

import java.util.HashMap;

public final class SchedulerConfig {
    public final l_2 clock;
    public final HashMap values;

    public SchedulerConfig(l_2 clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    // Backoff grows threefold per attempt and is clamped to the configured maximum delay.
    public final long a(C1.c_2 priority, long time, int attempt) {
        // The requested time minus the clock's n() acts as a lower bound on the result.
        long timeSinceLastCheck = time - this.clock.n();
        // A priority with no table entry fails here with NullPointerException when config.a is
        // read.
        c_2 config = (c_2) this.values.get(priority);
        long nextInt = config.a;
        // On the first attempt the product is 0, so the logarithm is negative infinity, the
        // quotient is -0.0 and the factor becomes 1.0. For base 1000 and attempt 2 the factor is
        // log(10000)/log(1000), about 1.333.
        double factor = Math.max(1.0d, Math.log(1.0E4d) / Math.log((nextInt > 1 ? nextInt : 2L) * (attempt - 1)));
        double backoff = Math.pow(3.0d, attempt - 1) * nextInt;
        // Tracing base 1000 and attempt 2: backoff 3000 times about 1.333 gives 4000. That is
        // raised to the lower bound if the bound is larger, then capped by config.b.
        return Math.min(Math.max((long) (backoff * factor), timeSinceLastCheck), config.b);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) o;
            return this.clock.equals(other.clock) && this.values.equals(other.values);
        }
        return false;
    }

    public int hashCode() {
        // Combines both fields' hashes with the multiplier 1000003, which keeps it consistent with
        // equals on the same two fields.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
