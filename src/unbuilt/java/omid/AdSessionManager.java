/*
 * A lazily created singleton that reacts to foreground changes by starting or halting the
 * measurement scheduler's periodic tick. When the app becomes visible it calls
 * MeasurementScheduler.start(). Otherwise it removes the pending tick callback from the
 * scheduler's handler and clears that handler.
 */
package omid;

import android.os.Handler;
import measurement.MeasurementScheduler;
import app.telemetry.ProtoHelper;
import timing.OmidTimer;
import tracking.AdSessionTracker;

public final class AdSessionManager implements AndroidCanvasWrapper {

    // ── Singleton pattern ────────────────────────────────────────────────────
    public static AdSessionManager instance;

    public AdSessionTracker adSessionTracker;
    public float lastVolume = 0.0f;

    public final OmidTimer timer;
    public SessionRegistry sessionRegistry;

    // The helper argument is accepted but not stored.
    public AdSessionManager(ProtoHelper protoHelper, OmidTimer timer) {
        this.timer = timer;
    }

    public static AdSessionManager getInstance() {
        if (instance == null) {
            OmidTimer scheduler = new OmidTimer(2);
            ProtoHelper protoHelper = new ProtoHelper(3);
            instance = new AdSessionManager(protoHelper, scheduler);
        }
        return instance;
    }

    @Override
    public final void setForeground(boolean appVisible) {
        if (appVisible) {
            MeasurementScheduler.start();
            return;
        }
        // When no handler is set there is no posted tick to cancel, so this branch does nothing
        // and the handler stays null.
        Handler handler = MeasurementScheduler.handler;
        if (handler != null) {
            handler.removeCallbacks(MeasurementScheduler.tickRunnable);
            MeasurementScheduler.handler = null;
        }
    }

}
