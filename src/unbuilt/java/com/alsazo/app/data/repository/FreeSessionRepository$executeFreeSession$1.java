/*
 * Saved state for FreeSessionRepository.executeFreeSession, with one local in L$0. On resumption
 * it records the delivered value and calls executeFreeSession again with itself as the
 * continuation.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FreeSessionRepository$executeFreeSession$1 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final FreeSessionRepository this$0;

    public FreeSessionRepository$executeFreeSession$1(FreeSessionRepository freeSessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = freeSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object executeFreeSession;
        this.result = obj;
        // Only the top bit changes: a label of 1 becomes Integer.MIN_VALUE + 1, and the resume
        // point stays readable in the low bits.
        this.label |= Integer.MIN_VALUE;
        executeFreeSession = this.this$0.executeFreeSession(null, this);
        return executeFreeSession == CoroutineSingletons.COROUTINE_SUSPENDED ? executeFreeSession : new Result(executeFreeSession);
    }
}
