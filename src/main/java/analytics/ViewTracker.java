package analytics;

import android.os.Bundle;

/** Reports screen views: each change of visible screen becomes one screen_view event. */
public final class ViewTracker {
    private final Analytics analytics;
    private ScreenRecord lastSent;

    public ViewTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    /**
     * Reports visible as the screen now shown, after previous. A screen already reported is not
     * reported again unless force is set; sent is what an earlier log of the same view returned.
     */
    public void sendView(ScreenRecord visible, ScreenRecord previous, long timestamp, boolean force, Bundle sent) {
        if (visible == null || (!force && visible == lastSent)) {
            return;
        }
        lastSent = visible;
        if (sent != null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("screen_name", visible.screenName);
        params.putString("screen_class", visible.screenClass);
        if (previous != null) {
            params.putString("previous_screen_name", previous.screenName);
            params.putString("previous_screen_class", previous.screenClass);
        }
        params.putLong("engagement_time_msec", Math.max(0L, timestamp - visible.startedAt));
        analytics.logEvent("screen_view", params, null, false);
    }
}
