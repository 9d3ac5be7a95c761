/*
 * Resumption frame for OpenVpnEngine.awaitTransportDown, with a timeout slot. A resume saves the
 * value in result and calls the method again.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#awaitTransportDown}. */
public final class ReadyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;
    public long timeout;

    public ReadyContinuation(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label lets awaitTransportDown recognise this as a resume of its own
        // frame.
        label |= Integer.MIN_VALUE;
        return ownerRef.awaitTransportDown(this);
    }
}
