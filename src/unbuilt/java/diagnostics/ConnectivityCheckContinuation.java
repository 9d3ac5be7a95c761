/*
 * Holds the suspended state of ReliabilityMonitorService.logSnapshot between resumptions, with its
 * fields keeping that method's locals across suspension points. invokeSuspend stores the resumed
 * value, sets the sign bit of suspendMarker, and calls logSnapshot again with this object so that
 * it can carry on from where it stopped.
 */
package diagnostics;

import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.diag.ReliabilityMonitorService;

public final class ConnectivityCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int attempts;
    public boolean flag;
    public int index;
    public Object result;
    public ReliabilityMonitorService lastService;
    public int limit;
    public String networkName;
    public int retryCount;
    public final ReliabilityMonitorService service;
    public String statusText;
    public int suspendMarker;
    public VpnState vpnState;
    public boolean wasConnected;

    public ConnectivityCheckContinuation(ReliabilityMonitorService reliabilityMonitorService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = reliabilityMonitorService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this as a resumption of a running call rather than a fresh start, and
        // the re-entered method checks for it.
        this.suspendMarker |= Integer.MIN_VALUE;
        return ReliabilityMonitorService.logSnapshot(this.service, null, this);
    }
}
