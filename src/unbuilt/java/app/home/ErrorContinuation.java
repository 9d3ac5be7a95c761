/*
 * Holds suspension state for HomeViewModel.handleError. Each resume stores the result, sets the
 * sign bit of label and calls handleError again with this continuation.
 */
package app.home;

import home.HomeViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {
    public Object owner;
    public Throwable cause;
    public Object result;
    public int label;
    public final HomeViewModel service;

    public ErrorContinuation(HomeViewModel service, ContinuationImpl actions) {
        super(actions);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits of label, so a label of 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Re-enters handleError with only this continuation; cause and owner are not read here.
        return this.service.handleError(this);
    }
}
