/*
 * Pairs the shutdown status type from the RPC server package with the one from the events server
 * package, as a value whose equality, hash and text cover both.
 */
package app.ipc;

import app.events.server.ServerShutdownStatus;
import app.rpc.unixserver.ShutdownStatus;

import kotlin.jvm.internal.Intrinsics;

public final class IpcRuntimeShutdownResult {
    public final ShutdownStatus rpcStatus;
    public final ServerShutdownStatus eventsStatus;

    /**
     * Neither status is checked, so either may be null; areEqual treats two nulls as equal, and
     * hashCode maps a null status to 0.
     */
    public IpcRuntimeShutdownResult(ShutdownStatus rpcStatus, ServerShutdownStatus eventsStatus) {
        this.rpcStatus = rpcStatus;
        this.eventsStatus = eventsStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IpcRuntimeShutdownResult)) {
            return false;
        }
        IpcRuntimeShutdownResult shutdownResult = (IpcRuntimeShutdownResult) other;
        if (!Intrinsics.areEqual(rpcStatus, shutdownResult.rpcStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventsStatus, shutdownResult.eventsStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as rpcHash * 31 + eventsHash, so a result with both statuses null hashes to 0.
        int result = (rpcStatus == null ? 0 : rpcStatus.hashCode()) * 31;
        return result + (eventsStatus != null ? eventsStatus.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IpcRuntimeShutdownResult(rpcStatus=" + rpcStatus + ", eventsStatus=" + eventsStatus + ")";
    }
}
