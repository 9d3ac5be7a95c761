/*
 * Keeps a flag, a timestamp, the last result and the label for
 * RestoreIntentHelper.applyRestoreIntent while it is suspended.
 */
package com.alsazo.app.vpn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObservationContinuation extends ContinuationImpl {
    public boolean flag;
    public long timestamp;
    public Object result;
    public int label;

    public ObservationContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the call continues with this frame's saved state.
        this.label |= Integer.MIN_VALUE;
        return RestoreIntentHelper.applyRestoreIntent(null, null, 0L, false, 0L, this);
    }
}
