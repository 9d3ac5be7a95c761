/*
 * Resumption frame for OpenVpnEngine.connect, with slots for the engine, a VpnStateHolder and a
 * tag. A resume stores the incoming value in result and calls connect again with this frame.
 */
package app.tunnel;

import app.vpn.protocol.VpnStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link OpenVpnEngine#connect} */
public final class SetupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenVpnEngine ownerRef;
    public OpenVpnEngine owner;
    public VpnStateHolder engineResult;
    public String tag;

    public SetupContinuation(OpenVpnEngine outerClass, ContinuationImpl continuation) {
        super(continuation);
        this.ownerRef = outerClass;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets connect tell this resume from a new caller
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.ownerRef.connect(null, this);
    }
}
