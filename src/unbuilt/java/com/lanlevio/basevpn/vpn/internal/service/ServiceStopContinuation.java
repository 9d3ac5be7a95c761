/*
 * Keeps the state of a suspended ServiceLifecycleManager.closeWithTimeout call. Its fields match
 * ServiceStartContinuation: a P3.v_2 reference, entries, a timeout in milliseconds, the current
 * ShutdownEntry, the result and a label.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import java.util.List;

public final class ServiceStopContinuation extends H3.c_2 {
    public ServiceStopContinuation(ServiceLifecycleManager serviceLifecycleManager, H3.c_2 continuation) {
        super(continuation);
        this.owner = serviceLifecycleManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The top bit of label is set before closeWithTimeout is re-entered with this object and
        // two null arguments.
        return ServiceLifecycleManager.closeWithTimeout(this.owner, null, null, this);
    }

    public P3.v_2 ref;

    public List entries;

    public long timeoutMillis;

    public ShutdownEntry entry;

    public Object result;

    public int label;

    public final ServiceLifecycleManager owner;
}
