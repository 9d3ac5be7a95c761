/*
 * Runs one of two jobs in c(), chosen by kind. Kind 0 treats target as an h4_2: it calls that
 * tracker's c with the current elapsed-realtime reading, then passes a second reading to z on the
 * runtime's k() result. Any other kind treats target as a g3_2: it logs the start of an upload and
 * calls f0 on its u field.
 */
package app.telemetry;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.h4_2;

import app.telemetry.g3_2;
import app.telemetry.i1_2;
import app.telemetry.m_2;
import app.telemetry.p_2;
import app.telemetry.r1_2;
import app.telemetry.z2_2;

public final class DelayedTask
    extends m_2 {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, r1_2 owner, int kind) {
        super(owner);
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void c() {
        int i = this.kind;
        if (i == 0) {
            h4_2 tracker = (h4_2)(this.target);
            z2_2 service = (z2_2)(tracker.w);
            service.v();
            i1_2 runtime = (i1_2)(service.t);
            runtime.G.getClass();
            tracker.c(false, false, SystemClock.elapsedRealtime());
            p_2 stats = runtime.k();
            runtime.G.getClass();
            stats.z(SystemClock.elapsedRealtime());
            return;
        }
        // Every non-zero kind reaches this line, so target must be a g3_2 here or the cast throws
        // ClassCastException.
        g3_2 uploader = (g3_2)(this.target);
        uploader.C();
        uploader.g().G.g("Starting upload from DelayedRunnable");
        uploader.u.f0();
    }
}
