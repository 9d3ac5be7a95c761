/*
 * Builder subclass of w_2; ParentStatsBuilder wraps it to set AdRequest stats.
 */
package ads.events;

public final class StatsBuilder extends com.google.protobuf.w_2 {
    public StatsBuilder(final com.google.protobuf.y_2 protoMessage) {
        super(protoMessage);
    }
}
