/*
 * Each status is an immutable value with all four fields set once in the constructor. Kotlin
 * callers see the getters as properties. Nothing is checked, so reason may be null and evidence
 * may be any int. There is no equals or hashCode override, so two statuses with the same fields
 * are still unequal unless they are the same object.
 */
package app.vpn.protocol;

/** The health resolver's state, since when it holds, the failure reason and the evidence count. */
public final class HealthStatus {
    /**
     * The verdict itself; since, reason and evidence describe how it was reached.
     */
    public final HealthState state;
    public final long since;
    public final FailureReason reason;
    public final int evidence;

    public HealthStatus(HealthState state, long since, FailureReason reason, int evidence) {
        this.state = state;
        this.since = since;
        this.reason = reason;
        this.evidence = evidence;
    }

    public HealthState getState() {
        return state;
    }

    public long getSince() {
        return since;
    }

    public FailureReason getReason() {
        return reason;
    }

    public int getEvidence() {
        return evidence;
    }

    @Override
    public String toString() {
        return "HealthStatus(state=" + state + ", since=" + since + ", reason=" + reason + ", evidence=" + evidence + ")";
    }
}
