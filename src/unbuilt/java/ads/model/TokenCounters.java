/*
 * Immutable trio of integer counters, seq, wins and starts, compared and hashed by value. New
 * values come from the constructor or from copy, which keeps chosen fields from an existing
 * instance.
 */
package ads.model;

import d4.StringBuilderUtils;
import n.HashUtils;

public final class TokenCounters {
    public final int seq;
    public final int wins;
    public final int starts;

    public TokenCounters(int seq, int wins, int starts) {
        this.seq = seq;
        this.wins = wins;
        this.starts = starts;
    }

    // Bits 1, 2 and 4 of mask keep the current seq, wins and starts instead of the given values.
    public static TokenCounters copy(TokenCounters counters, int seq, int wins, int starts, int mask) {
        // Example: copying counters (5, 2, 1) with seq 9, wins 0, starts 0 and mask 6 yields (9,
        // 2, 1); mask 7 returns a new object equal to the original.
        int newSeq = (mask & 1) != 0 ? counters.seq : seq;
        int newWins = (mask & 2) != 0 ? counters.wins : wins;
        int newStarts = (mask & 4) != 0 ? counters.starts : starts;
        return new TokenCounters(newSeq, newWins, newStarts);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TokenCounters)) return false;
        TokenCounters that = (TokenCounters) other;
        return this.seq == that.seq && this.wins == that.wins && this.starts == that.starts;
    }

    @Override
    public final int hashCode() {
        // seq and wins fold with multiplier 31 before starts is added.
        int hash1 = Integer.hashCode(this.seq) * 31;
        int hash2 = HashUtils.addIntHash(this.wins, hash1, 31);
        return Integer.hashCode(this.starts) + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenCounters(seq=");
        sb.append(this.seq);
        sb.append(", wins=");
        sb.append(this.wins);
        sb.append(", starts=");
        return StringBuilderUtils.appendClosing(sb, this.starts, ')');
    }
}
