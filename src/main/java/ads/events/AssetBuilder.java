/*
 * Protobuf lite builder whose only constructor hands the given message to the superclass.
 */
package ads.events;

public final class AssetBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public AssetBuilder(final com.google.protobuf.GeneratedMessageLite protoMessage) {
        super(protoMessage);
    }
}
