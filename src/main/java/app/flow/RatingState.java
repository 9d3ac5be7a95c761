/*
 * Immutable value holding the rating-prompt counters asks and lastAskConnect plus the done flag,
 * with equality, hashing and text form all built over those three fields.
 */
package app.flow;

import com.google.android.gms.internal.measurement.w1_2;
import util.HashUtils;

public final class RatingState {
    public final int asks;
    public final boolean done;
    public final int lastAskConnect;

    /**
     * Arguments come in the order asks, lastAskConnect, done, which differs from the order
     * toString prints them, so callers must not swap the two ints.
     */
    public RatingState(int asks, int lastAskConnect, boolean done) {
        this.done = done;
        this.asks = asks;
        this.lastAskConnect = lastAskConnect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingState)) {
            return false;
        }
        RatingState ratingState = (RatingState) obj;
        // Equal only when all three fields match, the same fields hashCode combines.
        return this.done == ratingState.done && this.asks == ratingState.asks && this.lastAskConnect == ratingState.lastAskConnect;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.lastAskConnect) + HashUtils.combine(this.asks, Boolean.hashCode(this.done) * 31, 31);
    }

    @Override
    public final String toString() {
        boolean z4 = this.done;
        int i = this.asks;
        int i2 = this.lastAskConnect;
        StringBuilder sb = new StringBuilder("RatingState(done=");
        sb.append(z4);
        sb.append(", asks=");
        sb.append(i);
        sb.append(", lastAskConnect=");
        return w1_2.j(sb, i2, ")");
    }
}
