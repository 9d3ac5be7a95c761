/*
 * Carries the suspended state of StartHandler.start. invokeSuspend stores the resumed result, sets
 * the sign bit of label and calls start again with a null argument and this object as
 * continuation.
 */
package app.home;

import app.rpc.unixserver.StartHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public StartHandler owner;
    public Object result;
    public int label;
    public final StartHandler service;

    public StartContinuation(StartHandler service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.start(null, StartContinuation.this);
    }
}
