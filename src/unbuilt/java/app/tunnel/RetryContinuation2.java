/*
 * Resumption frame for OpenVpnEngine.awaitSettle. It keeps only result and label, and a resume
 * calls awaitSettle again with this frame.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#awaitSettle}. */
public final class RetryContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;

    public RetryContinuation2(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label tells awaitSettle that this call resumes its own frame.
        label |= Integer.MIN_VALUE;
        return ownerRef.awaitSettle(this);
    }
}
