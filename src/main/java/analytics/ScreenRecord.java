package analytics;

/**
 * A screen as the screen-view tracking records it: when it became visible, its class and its
 * name. The tracking is the analytics library's; R8 merged its tasks into the app's runnables,
 * which reach it under these names.
 */
public final class ScreenRecord {
    public final long startedAt;
    public final String screenClass;
    public final String screenName;

    public ScreenRecord(long startedAt, String screenClass, String screenName) {
        this.startedAt = startedAt;
        this.screenClass = screenClass;
        this.screenName = screenName;
    }
}
