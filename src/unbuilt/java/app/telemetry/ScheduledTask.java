/*
 * A Runnable holding an owner and two long times. Running it does no work itself: it hands a new
 * androidx.lifecycle.b0_2, built with 14, to E on the f1_2 that n() returns from the owner's u
 * service.
 */
package app.telemetry;

import com.google.android.gms.internal.measurement.h4_2;

import app.telemetry.f1_2;
import app.telemetry.z2_2;

public final class ScheduledTask implements Runnable {
    public final h4_2 owner;
    public final long firstTime;
    public final long secondTime;

    public ScheduledTask(h4_2 owner, long firstTime, long secondTime) {
        this.owner = owner;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    @Override
    public final void run() {
        h4_2 h4 = this.owner;
        z2_2 service = (z2_2) h4.u;
        f1_2 scheduler = service.n();
        androidx.lifecycle.b0_2 task = new androidx.lifecycle.b0_2(14);
        // The posted task reads its values back from this instance.
        task.u = this;
        scheduler.E(task);
    }
}
