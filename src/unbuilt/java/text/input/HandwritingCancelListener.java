/*
 * Runs one of two bodies when a CancellationSignal fires, chosen by kind over an untyped target.
 */
package text.input;

import app.coroutine.j1_2;

import android.os.CancellationSignal;

import app.collect.k0_2;

import f2.h0_2;

import qd.q1_2;

public final class HandwritingCancelListener implements CancellationSignal.OnCancelListener {
    // Selects which of the bodies in onCancel runs.
    public final int kind;
    public final Object target;

    public HandwritingCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                k0_2 handler = (k0_2) this.target;
                // A null target makes kind 0 a no-op; the other kind casts without a check.
                if (handler != null) {
                    j1_2 state = handler.d;
                    if (state != null) {
                        state.e(h0_2.b);
                    }
                    // The field is read again instead of reusing state, so the second call sees
                    // whatever the first left there.
                    j1_2 state2 = handler.d;
                    if (state2 != null) {
                        state2.f(h0_2.b);
                    }
                }
                return;
            default:
                ((q1_2) this.target).a(null);
                return;
        }
    }
}
