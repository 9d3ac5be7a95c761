/*
 * Failed health result carrying three liveness flags. describe gives a log-style summary, and
 * equals and hashCode cover all three flags.
 */
package com.alsazo.app.vpn;

public final class Unhealthy extends HealthStatus {
    public final boolean childAlive;
    public final boolean brokerAlive;
    public final boolean brokerClosed;

    public Unhealthy(boolean childAlive, boolean brokerAlive, boolean brokerClosed) {
        this.childAlive = childAlive;
        this.brokerAlive = brokerAlive;
        this.brokerClosed = brokerClosed;
    }

    public final String describe() {
        // Example: flags true, false, true give "child_alive=true broker_alive=false
        // broker_closed=true".
        return "child_alive=" + this.childAlive + " broker_alive=" + this.brokerAlive + " broker_closed=" + this.brokerClosed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another Unhealthy can be equal, so neither Healthy instance ever matches.
        if (!(other instanceof Unhealthy)) {
            return false;
        }
        Unhealthy unhealthy = (Unhealthy) other;
        if (this.childAlive != unhealthy.childAlive) {
            return false;
        }
        if (this.brokerAlive != unhealthy.brokerAlive) {
            return false;
        }
        return this.brokerClosed == unhealthy.brokerClosed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.brokerClosed) + l0.m_2.d(Boolean.hashCode(this.childAlive) * 31, 31, this.brokerAlive);
    }

    @Override
    public final String toString() {
        return "Unhealthy(childAlive=" + this.childAlive + ", brokerAlive=" + this.brokerAlive + ", brokerClosed=" + this.brokerClosed + ")";
    }
}
