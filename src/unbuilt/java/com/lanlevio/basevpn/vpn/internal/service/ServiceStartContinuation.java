/*
 * Keeps the state of a suspended ServiceLifecycleManager.runStep call: a P3.v_2 reference, a list
 * of entries, a timeout in milliseconds, the current ShutdownEntry, the resumed result and a
 * label.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import java.util.List;

public final class ServiceStartContinuation extends H3.c_2 {
    public ServiceStartContinuation(ServiceLifecycleManager serviceLifecycleManager, H3.c_2 continuation) {
        super(continuation);
        this.owner = serviceLifecycleManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The top bit of label is set before runStep is re-entered with this object and null for
        // both of its other arguments.
        return ServiceLifecycleManager.runStep(this.owner, null, null, this);
    }

    public P3.v_2 ref;

    public List entries;

    public long timeoutMillis;

    public ShutdownEntry entry;

    public Object result;

    public int label;

    public final ServiceLifecycleManager owner;
}
