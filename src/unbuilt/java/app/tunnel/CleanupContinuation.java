/*
 * Resumption frame for OpenVpnEngine.refreshState. A resume stores the incoming value in result,
 * then calls refreshState again with this frame.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#refreshState}. */
public final class CleanupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;

    public CleanupContinuation(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks a resume, so refreshState can tell this frame from a
        // fresh caller continuation.
        label |= Integer.MIN_VALUE;
        return ownerRef.refreshState(this);
    }
}
