/*
 * Resumption frame for OpenVpnEngine.waitForTunnelFiles. Besides result and label, it has slots
 * for the engine, an enabled flag and a delay in milliseconds.
 */
package app.tunnel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#waitForTunnelFiles}. */
public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;
    public boolean enabled;
    public long delayMillis;

    public DelayContinuation(OpenVpnEngine self, ContinuationImpl prev) {
        super(prev);
        ownerRef = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label lets waitForTunnelFiles recognise a resume and carry on
        // from this frame rather than start over.
        label |= Integer.MIN_VALUE;
        return ownerRef.waitForTunnelFiles(0L, this);
    }
}
