/*
 * Holds the suspended state of ReliabilityMonitorService.maybeSelfHeal, keeping its locals in
 * these fields across suspension points. invokeSuspend stores the resumed value, marks the
 * continuation as resumed, and re-enters maybeSelfHeal with this object.
 */
package diagnostics;

import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.diag.ReliabilityMonitorService;

public final class PowerCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public int index;
    public ReliabilityMonitorService lastService;
    public String networkName;
    public Object result;
    public final ReliabilityMonitorService service;
    public int suspendMarker;
    public VpnState vpnState;
    public boolean wasConnected;

    public PowerCheckContinuation(ReliabilityMonitorService reliabilityMonitorService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = reliabilityMonitorService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells maybeSelfHeal that it is resuming with this continuation and
        // not starting again.
        this.suspendMarker |= Integer.MIN_VALUE;
        return ReliabilityMonitorService.maybeSelfHeal(this.service, null, this);
    }
}
