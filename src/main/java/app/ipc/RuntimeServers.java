/*
 * Holds a pair of channels, one PrimaryChannel and one SecondaryChannel, both required to be
 * non-null, unlike IpcRuntimeServerSnapshot, whose fields may be null; equality and hash cover
 * both.
 */
package app.ipc;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeServers {
    public final PrimaryChannel rpc;
    public final SecondaryChannel events;

    public RuntimeServers(PrimaryChannel rpc, SecondaryChannel events) {
        // Both checks throw at construction on null, which is what lets hashCode call
        // rpc.hashCode() and events.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(rpc, "rpc");
        Intrinsics.checkNotNullParameter(events, "events");
        this.rpc = rpc;
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeServers)) {
            return false;
        }
        RuntimeServers servers = (RuntimeServers) other;
        if (!Intrinsics.areEqual(rpc, servers.rpc)) {
            return false;
        }
        if (!Intrinsics.areEqual(events, servers.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = rpc.hashCode() * 31;
        return events.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RuntimeServers(rpc=" + rpc + ", events=" + events + ")";
    }
}
