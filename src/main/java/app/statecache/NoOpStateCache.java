/*
 * A StateCache that keeps nothing: read always returns null, write and close do nothing, and EMPTY
 * is a shared instance.
 */
package app.statecache;

import app.vpn.protocol.VpnState3;

public final class NoOpStateCache implements StateCache {
    public static final NoOpStateCache EMPTY = new NoOpStateCache();

    @Override
    public final VpnState3 read() {
        return null;
    }

    @Override
    public final void write(VpnState3 state) {
    }

    @Override
    public final void close() {
    }
}
