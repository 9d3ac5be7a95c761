/*
 * Holds a pair of channels as a value, one PrimaryChannel and one SecondaryChannel, where either
 * may be null; equality and hash accept null in either field without throwing.
 */
package app.ipc;

import kotlin.jvm.internal.Intrinsics;

public final class IpcRuntimeServerSnapshot {
    public final PrimaryChannel rpc;
    public final SecondaryChannel events;

    public IpcRuntimeServerSnapshot(PrimaryChannel rpc, SecondaryChannel events) {
        this.rpc = rpc;
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IpcRuntimeServerSnapshot)) {
            return false;
        }
        IpcRuntimeServerSnapshot snapshot = (IpcRuntimeServerSnapshot) other;
        if (!Intrinsics.areEqual(rpc, snapshot.rpc)) {
            return false;
        }
        if (!Intrinsics.areEqual(events, snapshot.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null channel contributes 0, so a snapshot with both fields null hashes to 0; otherwise
        // the result is rpcHash * 31 + eventsHash.
        int result = (rpc == null ? 0 : rpc.hashCode()) * 31;
        return result + (events != null ? events.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IpcRuntimeServerSnapshot(rpc=" + rpc + ", events=" + events + ")";
    }
}
