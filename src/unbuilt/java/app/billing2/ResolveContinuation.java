/*
 * Continuation frame for suspending AndroidCanvasWrapper.resolve calls. On resume it saves the
 * result, sets the top bit of resumeState and re-enters resolve with itself in place of a fresh
 * call, passing null as the first argument.
 */
package app.billing2;

import com.google.android.gms.internal.ads.cn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final AndroidCanvasWrapper delegate;

    public ResolveContinuation(AndroidCanvasWrapper delegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) throws cn {
        this.result = result;
        this.resumeState |= 0x80000000;
        return this.delegate.resolve(null, this);
    }
}
