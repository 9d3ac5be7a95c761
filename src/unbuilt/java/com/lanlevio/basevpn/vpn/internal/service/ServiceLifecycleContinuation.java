/*
 * Keeps the state of a suspended ServiceLifecycleManager.stop call: a name, an i4.a_2 value held
 * as mutex, a step counter, the resumed result and a label.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public final class ServiceLifecycleContinuation extends H3.c_2 {
    public ServiceLifecycleContinuation(ServiceLifecycleManager serviceLifecycleManager, H3.c_2 continuation) {
        super(continuation);
        this.owner = serviceLifecycleManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The top bit of label is set before stop is re-entered with a null name and this object;
        // the other bits of label are unchanged.
        return this.owner.stop(null, this);
    }

    public String name;

    public i4.a_2 mutex;

    public int step;

    public Object result;

    public int label;

    public final ServiceLifecycleManager owner;
}
