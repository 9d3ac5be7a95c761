/*
 * Resumption frame for OpenVpnEngine.teardown. A resume saves the value in result and calls
 * teardown again with this frame.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#teardown}. */
public final class ReconnectContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;

    public ReconnectContinuation2(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label tells this resume apart from a first call.
        label |= Integer.MIN_VALUE;
        return ownerRef.teardown(this);
    }
}
