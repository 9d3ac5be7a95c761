/*
 * Resume holder for BatteryExemptionJob.stopProtocol. It stores the resume result and sets the
 * label, then re-enters stopProtocol with itself as the continuation.
 */
package app.vpn.control2;

import app.vpn.state.ConnectRequest;

public final class StopProtocolContinuation extends H3.c_2 {
    public final BatteryExemptionJob coordinator;
    public ConnectRequest metadata;
    public Object result;
    public int label;

    public StopProtocolContinuation(BatteryExemptionJob batteryExemptionJob, H3.c_2 continuation) {
        super(continuation);
        this.coordinator = batteryExemptionJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resumed call for the suspending method
        this.label |= Integer.MIN_VALUE;
        // The other argument is null here, and whatever stopProtocol returns becomes this step's
        // result.
        return this.coordinator.stopProtocol(null, this);
    }
}
