/*
 * HealthStatus for a failed check that records whether it timed out; equality and hash depend only
 * on that flag.
 */
package com.alsazo.app.vpn;

public final class FailedState extends HealthStatus {
    /**
     * TunnelHealthEvaluator treats a FailedState the same way whether this flag is true or false.
     */
    public final boolean timedOut;

    public FailedState(boolean timedOut) {
        this.timedOut = timedOut;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailedState)) {
            return false;
        } else {
            FailedState state = (FailedState) other;
            if (this.timedOut != state.timedOut) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.timedOut);
    }

    @Override
    public String toString() {
        return "Failed(timedOut=" + this.timedOut + ")";
    }
}
