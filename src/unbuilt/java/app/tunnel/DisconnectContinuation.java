/*
 * Resumption frame for OpenVpnEngine.resetSession. A resume saves the incoming value in result and
 * calls resetSession again with this frame.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#resetSession}. */
public final class DisconnectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;

    public DisconnectContinuation(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label tells resetSession that this call resumes its own frame.
        label |= Integer.MIN_VALUE;
        return ownerRef.resetSession(this);
    }
}
