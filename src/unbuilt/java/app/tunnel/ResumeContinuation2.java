/*
 * Resumption frame for OpenVpnEngine.openSession, with slots for the engine and an a_2 value. A
 * resume stores the value and calls openSession again.
 */
package app.tunnel;

import i4.a_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#openSession}. */
public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;
    public a_2 state;

    public ResumeContinuation2(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label marks a resume, so openSession reuses this frame.
        label |= Integer.MIN_VALUE;
        return ownerRef.openSession(this);
    }
}
