/*
 * Pairs a previous and a current VPN state as one value, with equality and hashing over both, in
 * that order.
 */
package vpn.state;

import kotlin.jvm.internal.Intrinsics;
import app.vpn.protocol.VpnState3;

public final class Transition {
    public final VpnState3 previous;
    public final VpnState3 current;
    public Transition(VpnState3 previous, VpnState3 current) {
        // Only previous is null-checked; a null current still works in equals and toString, but
        // hashCode dereferences it.
        Intrinsics.checkNotNullParameter(previous, "previous");
        this.previous = previous;
        this.current = current;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Transition)) {
            return false;
        }
        Transition transition = (Transition) object;
        if (!Intrinsics.areEqual(this.previous, transition.previous)) {
            return false;
        }
        return Intrinsics.areEqual(this.current, transition.current);
    }

    @Override
    public final int hashCode() {
        // Equals 31*previous.hashCode() + current.hashCode(), so swapping the two states usually
        // changes the hash.
        return this.current.hashCode() + (this.previous.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Transition(previous=" + this.previous + ", current=" + this.current + ")";
    }
}
