/*
 * Forwards handwriting gestures to a helper: performing reports an integer result to the caller's
 * consumer, while previewing returns a boolean, and both skip the helper when no adapter is given.
 */
package text.input;

import app.coroutine.j1_2;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import text.input.p_2;

import app.collect.k0_2;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import x1.l2_2;

public final class HandwritingGestureHandler {
    public static final HandwritingGestureHandler INSTANCE = new HandwritingGestureHandler();

    public HandwritingGestureHandler() {
    }

    public final void handleHandwritingGesture(j1_2 adapter, k0_2 handler, HandwritingGesture gesture, l2_2 result, Executor executor, IntConsumer consumer, fd.c_2 callback) {
        int code;
        if (adapter != null) {
            code = p_2.a_3.i(adapter, gesture, handler, result, callback);
        } else {
            // With no adapter the helper is skipped and the fixed code 3 is reported.
            code = 3;
        }
        // Without a consumer the code is dropped, though the helper has already run.
        if (consumer == null) {
            return;
        }
        if (executor != null) {
            int resultCode = code;
            // resultCode is an effectively final copy for the lambda; with an executor the
            // consumer runs there, otherwise it runs synchronously below.
            executor.execute(() -> consumer.accept(resultCode));
        } else {
            consumer.accept(code);
        }
    }

    public final boolean previewHandwritingGesture(j1_2 adapter, k0_2 handler, PreviewableHandwritingGesture gesture, CancellationSignal cancellation) {
        boolean previewed;
        if (adapter != null) {
            previewed = p_2.a_3.A(adapter, gesture, handler, cancellation);
        } else {
            previewed = false;
        }
        return previewed;
    }
}
