/*
 * Resumption frame for OpenVpnEngine.handleConnectRejection, with slots for the engine and a tag.
 * A resume stores the value in result and calls the method again.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#handleConnectRejection}. */
public final class SerialContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;
    public String tag;

    public SerialContinuation(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label marks this as a resume of the frame, not a fresh call.
        label |= Integer.MIN_VALUE;
        return ownerRef.handleConnectRejection(null, null, null, this);
    }
}
