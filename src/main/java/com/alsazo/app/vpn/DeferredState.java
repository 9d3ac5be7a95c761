/*
 * Immutable RestartOutcome carrying one long, rev; equality, hash and text depend on rev alone.
 * TunnelActionRunnable's label 0 creates one holding the timestamp it stored as the pending
 * timeout.
 */
package com.alsazo.app.vpn;

public final class DeferredState extends RestartOutcome {
    public final long rev;

    public DeferredState(long rev) {
        this.rev = rev;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeferredState)) {
            return false;
        } else {
            DeferredState state = (DeferredState) other;
            if (this.rev != state.rev) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.rev);
    }

    @Override
    public String toString() {
        return "Deferred(rev=" + this.rev + ")";
    }
}
