/*
 * Resumption frame for GateHost.gate: invokeSuspend keeps the value it was resumed with, sets
 * label's top bit and calls gate again with this frame and null arguments.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class GateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GateHost this$0;

    public GateContinuation(GateHost gateHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = gateHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.gate(null, null, this);
    }
}
