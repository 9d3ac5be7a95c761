/*
 * Immutable value pairing an event type with its state payload, with field-wise equality in the
 * style of a Kotlin data class; RpcEventSerializer reads and writes it as JSON.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;

public final class RpcEvent {
    public static final RpcEventCompanion Companion = new RpcEventCompanion();
    public final RpcEventType event;
    public final StatePayload payload;

    public RpcEvent(RpcEventType rpcEventType, StatePayload statePayload) {
        this.event = rpcEventType;
        this.payload = statePayload;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcEvent)) {
            return false;
        }
        RpcEvent rpcEvent = (RpcEvent) obj;
        // Event types are compared by reference, which is enough because each enum constant is a
        // single instance.
        if (this.event != rpcEvent.event) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, rpcEvent.payload)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the event hash times 31 plus the payload hash, consistent with equals; both
        // fields must be non-null here.
        return this.payload.hashCode() + (this.event.hashCode() * 31);
    }

    public final String toString() {
        RpcEventType rpcEventType = this.event;
        StatePayload payload2 = this.payload;
        return "RpcEvent(event=" + rpcEventType + ", payload=" + payload2 + ")";
    }
}
