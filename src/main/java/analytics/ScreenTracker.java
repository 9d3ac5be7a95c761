package analytics;

import android.os.Bundle;

/**
 * Tracks the screen being shown and reports each one when it ends: its name, class and how long
 * it was shown.
 */
public final class ScreenTracker {
    private final Analytics analytics;
    private ScreenEntry current;

    public ScreenTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public void startScreen(ScreenEntry entry) {
        current = entry;
    }

    /** Reports entry as ended at time; timedOut marks a screen that was left in the background. */
    public static void sendScreenEvent(ScreenTracker tracker, ScreenEntry entry, long time, boolean manual, boolean timedOut) {
        if (entry == null || entry.record == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putLong("engagement_time_msec", Math.max(0L, time - entry.record.startedAt));
        params.putBoolean("timed_out", timedOut);
        tracker.recordEvent(time, params, entry.record.screenName, entry.record.screenClass);
    }

    /** Puts replacement in place of expected, when expected is still the screen shown. */
    public static void replaceScreen(ScreenTracker tracker, ScreenEntry expected, ScreenEntry replacement) {
        if (tracker.current == expected) {
            tracker.current = replacement;
        }
    }

    /** Logs a screen's end event with its params (a Bundle, or nothing). */
    public void recordEvent(long time, Object params, String screenName, String screenClass) {
        Bundle bundle = params instanceof Bundle ? new Bundle((Bundle) params) : new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        analytics.logEvent("screen_end", bundle, null, false);
    }
}
