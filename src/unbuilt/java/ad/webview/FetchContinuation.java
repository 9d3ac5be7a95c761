/*
 * Suspension state for the static SdkInitContext.fetch, keeping a retry flag, a Stopwatch and a
 * module name across suspension. On resumption it sets the sign bit of label and calls fetch with
 * the owner, nulls, false and itself.
 */
package ad.webview;

import pd.Stopwatch;
import yc.ContinuationImpl;

/** Continuation для SdkInitContext. */
public final class FetchContinuation extends ContinuationImpl {

    public int label;

    /** Экземпляр владельца. */
    public final SdkInitContext owner;

    public boolean retry;

    public Stopwatch timer;

    public Object result;

    public String moduleName;

    public FetchContinuation(SdkInitContext owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SdkInitContext.fetch(owner, null, null, null, false, this);
    }
}
