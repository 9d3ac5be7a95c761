/*
 * Resumption frame for OpenVpnEngine.releaseSession, with slots for the engine and a c_2 value. A
 * resume stores the value in result and calls releaseSession again with this frame.
 */
package app.tunnel;

import i4.c_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#releaseSession}. */
public final class ConnectContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;
    public c_2 state;

    public ConnectContinuation2(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label marks the call as a resume of this frame, not a new call.
        label |= Integer.MIN_VALUE;
        return ownerRef.releaseSession(this);
    }
}
