/*
 * Resumption frame for OpenVpnEngine.disconnect, with slots for the engine and two v_2 values. A
 * resume stores the value in result and calls disconnect again.
 */
package app.tunnel;

import P3.v_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#disconnect}. */
public final class PrepareContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;
    public v_2 first;
    public v_2 second;

    public PrepareContinuation(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label separates a resume of this frame from a new caller continuation.
        label |= Integer.MIN_VALUE;
        return ownerRef.disconnect(this);
    }
}
