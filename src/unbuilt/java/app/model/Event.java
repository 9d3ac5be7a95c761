/*
 * Immutable wrapper around one non-null payload. Its equality, hash and text also fold in
 * Priority.DEFAULT and a code that is always null.
 */
package app.model;

import com.google.android.gms.internal.play_billing.r2_2;

public final class Event {
    public final r2_2 payload;

    public Event(r2_2 payload) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        // The priority check compares DEFAULT with itself, so only payload equality decides the
        // result.
        if (payload.equals(event.payload) && Priority.DEFAULT.equals(Priority.DEFAULT)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    // Hash over a null code, the payload and the default priority
    @Override
    public final int hashCode() {
        // 1000003 * 1000003 overflows int and wraps before the payload hash is mixed in.
        return Priority.DEFAULT.hashCode() ^ ((1000003 * 1000003 ^ payload.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + payload + ", priority=" + Priority.DEFAULT + "}";
    }
}
