/*
 * Resume frame for AlwaysOnCoordinator.reclaimVpn. On resume it stores the result, sets the
 * highest bit of label, and calls reclaimVpn with a null first argument and this frame.
 */
package app.vpn.alwayson;

import H3.ContinuationImpl;

public final class AlwaysOnSystemStartContinuation extends ContinuationImpl {
    public Object result;
    public final AlwaysOnCoordinator coordinator;
    public int label;
    public h3.a_2 savedValue;

    public AlwaysOnSystemStartContinuation(AlwaysOnCoordinator alwaysOnCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = alwaysOnCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.reclaimVpn(null, this);
    }
}
