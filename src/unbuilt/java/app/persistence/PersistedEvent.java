/*
 * Immutable record pairing a numeric id with a transport context and an event, with value
 * equality, hashing and text form over all three fields.
 */
package app.persistence;

import app.rpc.Event;
import app.rpc.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final Event event;

    public PersistedEvent(long id, TransportContext transportContext, Event event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent persistedEvent = (PersistedEvent)object;
        if (this.id != persistedEvent.id) {
            return false;
        }
        // The constructor does not check for null, so transportContext and event must be non-null
        // or equals and hashCode throw.
        if (!this.transportContext.equals(persistedEvent.transportContext)) {
            return false;
        }
        return this.event.equals(persistedEvent.event);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the long id into an int by XORing its high and low halves, then mixes it and each
        // field in turn with XOR and multiplication by 1000003, so equal records always hash
        // alike.
        return (((int)(id ^ id >>> 32) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
