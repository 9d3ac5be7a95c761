/*
 * Protobuf lite builder that passes the given message straight to its superclass constructor.
 */
package ads.events;

public final class CacheEventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public CacheEventBuilder(final com.google.protobuf.GeneratedMessageLite protoMessage) {
        super(protoMessage);
    }
}
