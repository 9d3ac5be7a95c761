/*
 * Immutable value pairing two close flags, one per channel, with equality, hash and text built
 * from both fields and nothing else.
 */
package app.ipc;

public final class FastCloseStatus {
    public final boolean rpcClosed;
    public final boolean eventsClosed;

    public FastCloseStatus(boolean rpcClosed, boolean eventsClosed) {
        this.rpcClosed = rpcClosed;
        this.eventsClosed = eventsClosed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FastCloseStatus)) {
            return false;
        }
        FastCloseStatus status = (FastCloseStatus) other;
        if (rpcClosed != status.rpcClosed) {
            return false;
        }
        return eventsClosed == status.eventsClosed;
    }

    @Override
    public final int hashCode() {
        // The hash is rpcHash * 31 + eventsHash, with Boolean.hashCode giving 1231 for true and
        // 1237 for false, so (true, false) gives 38161 + 1237 = 39398 while (false, true) gives a
        // different sum.
        int result = Boolean.hashCode(rpcClosed) * 31;
        return Boolean.hashCode(eventsClosed) + result;
    }

    @Override
    public final String toString() {
        return "FastCloseStatus(rpcClosed=" + rpcClosed + ", eventsClosed=" + eventsClosed + ")";
    }
}
