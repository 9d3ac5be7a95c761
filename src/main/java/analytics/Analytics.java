package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

/**
 * Logs analytics events through Firebase Analytics when it is set up, and does nothing when it is
 * not (the app ships placeholder keys, so it skips Firebase).
 */
public final class Analytics {
    private final FirebaseAnalytics firebase;

    public Analytics(FirebaseAnalytics firebase) {
        this.firebase = firebase;
    }

    /**
     * Logs one event with params and returns the params as sent, or null when nothing was sent.
     * origin and manual are the screen tracking's own marks and are not sent.
     */
    public Bundle logEvent(String name, Bundle params, Object origin, boolean manual) {
        if (firebase == null) {
            return null;
        }
        Bundle sent = params == null ? new Bundle() : new Bundle(params);
        firebase.logEvent(name, sent);
        return sent;
    }

    /**
     * Logs name with the params that options fills in (options receives the Bundle); flags are
     * the caller's defaults mask and select nothing more.
     */
    public static void track(Analytics analytics, String name, Function1 options, int flags) {
        Bundle params = new Bundle();
        if (options != null) {
            options.invoke(params);
        }
        analytics.logEvent(name, params, null, false);
    }
}
