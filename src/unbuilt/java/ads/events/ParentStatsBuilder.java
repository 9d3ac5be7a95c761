/*
 * Wraps a StatsBuilder. setStats calls c() on it, then passes its u, cast to AdRequest, to
 * AdRequest.setStats.
 */
package ads.events;

public final class ParentStatsBuilder {
    public final StatsBuilder builder;

    public ParentStatsBuilder(final StatsBuilder protoBuilder) {
        this.builder = protoBuilder;
    }

    public final void setStats(final StopContinuation stats) {
        this.builder.c();
        AdRequest.setStats((AdRequest) this.builder.u, stats);
    }
}
