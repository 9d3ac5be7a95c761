package app.session;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The universal request store's message: stored payloads by key. Like a protobuf message it is
 * not changed once built; newBuilder gives a Builder over a copy, and PrefsWorkerLambda case 3
 * removes a key through it.
 */
public final class SessionMessage {
    private final LinkedHashMap<String, Object> entries;

    public SessionMessage(Map<String, Object> entries) {
        this.entries = new LinkedHashMap<>(entries);
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /** The entries of a message that a Builder is working on. */
    public static Map<String, Object> mutableMap(SessionMessage message) {
        return message.entries;
    }

    /** Builds a changed message from a given one; copyOnWrite must come before each change. */
    public static final class Builder {
        private final SessionMessage source;
        public SessionMessage instance;

        Builder(SessionMessage source) {
            this.source = source;
            this.instance = source;
        }

        /** Gives the builder its own copy, so the message it started from stays as it was. */
        public void copyOnWrite() {
            if (instance == source) {
                instance = new SessionMessage(source.entries);
            }
        }

        public SessionMessage build() {
            return instance;
        }
    }
}
