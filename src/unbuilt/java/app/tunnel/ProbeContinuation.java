/*
 * Resumption frame for OpenVpnEngine.connectWithRetry. Alongside result and label, it has slots
 * for a tag, a ports array, a start index, an attempt count and a start time.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#connectWithRetry}. */
public final class ProbeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;
    public String tag;
    public long[] ports;
    public int startIndex;
    public int attempt;
    public long startTime;

    public ProbeContinuation(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label marks a resume, so connectWithRetry continues from this frame
        // instead of treating it as a new call.
        label |= Integer.MIN_VALUE;
        return ownerRef.connectWithRetry(null, null, this);
    }
}
