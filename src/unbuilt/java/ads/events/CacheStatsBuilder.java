/*
 * Builder subclass of w_2 that only forwards the given message to super.
 */
package ads.events;

public final class CacheStatsBuilder extends com.google.protobuf.w_2 {
    public CacheStatsBuilder(final com.google.protobuf.y_2 protoMessage) {
        super(protoMessage);
    }
}
