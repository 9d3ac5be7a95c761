/*
 * Turns a stream of VPN states into analytics events: on a CONNECTED state, the first one logs a
 * one-time event and later ones log a general connected event. The target is a ConversionTracker
 * whose analytics instance and context supply the logger and the preferences file that holds the
 * once-only flag.
 */
package text.input;

import tracking.ConversionTracker;

import android.content.SharedPreferences;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.alsazo.app.data.model.VpnState;







public final class EventCollector implements kotlinx.coroutines.flow.FlowCollector {
    // Selects which of the collector bodies in emit runs.
    public final int kind;
    public final Object target;

    public EventCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // With only a default label, every kind runs this body.
        switch (this.kind) {
            // Kinds 0 to 7 were other collectors that R8 merged in here: now MergedEventCollector.
            // The app creates only kind 8.
            default:
                if (((VpnState) obj) == VpnState.CONNECTED) {
                    ConversionTracker tracker = (ConversionTracker) this.target;
                    FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                    // Without an analytics instance nothing is logged and the flag stays unset.
                    if (firebaseAnalytics != null) {
                        SharedPreferences prefs = tracker.context.getSharedPreferences("conversion_tracker", 0);
                        if (!prefs.getBoolean("first_vpn_connect_sent", false)) {
                            // The flag is set before logging, so later connections take the else
                            // branch.
                            prefs.edit().putBoolean("first_vpn_connect_sent", true).apply();
                            firebaseAnalytics.logEvent("first_vpn_connect", null);
                            android.util.Log.i("ConversionTracker", "Logged first_vpn_connect");
                        } else {
                            firebaseAnalytics.logEvent("vpn_connected", null);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
