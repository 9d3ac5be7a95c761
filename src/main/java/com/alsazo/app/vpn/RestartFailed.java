/*
 * Restart failure holding a revision and a failed id; equals, hashCode and toString all cover both
 * fields.
 */
package com.alsazo.app.vpn;

public final class RestartFailed extends RestartOutcome {
    public final long revision;
    public final long failedId;

    public RestartFailed(long revision, long failedId) {
        this.revision = revision;
        this.failedId = failedId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestartFailed)) {
            return false;
        }
        RestartFailed restartFailed = (RestartFailed) other;
        if (this.revision != restartFailed.revision) {
            return false;
        }
        return this.failedId == restartFailed.failedId;
    }

    @Override
    public final int hashCode() {
        // Example: revision 1 and failedId 2 give 1 * 31 + 2 = 33, because Long.hashCode of a
        // small non-negative long is the value itself.
        int revisionHash = Long.hashCode(this.revision) * 31;
        return Long.hashCode(this.failedId) + revisionHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ub.m_2.d(this.revision, "Failed(rev=", ", failedId=");
        builder.append(this.failedId);
        builder.append(")");
        return builder.toString();
    }
}
