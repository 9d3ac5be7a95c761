/*
 * Continuation of FreeSessionRepository.getFreeSession that carries just label and result and,
 * when resumed, runs getFreeSession again with itself.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FreeSessionRepository$getFreeSession$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FreeSessionRepository this$0;

    public FreeSessionRepository$getFreeSession$1(FreeSessionRepository freeSessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = freeSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object freeSession;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        freeSession = this.this$0.getFreeSession(this);
        // The identity check against COROUTINE_SUSPENDED decides whether the call paused again; if
        // it did not, the finished value is boxed in kotlin.Result.
        return freeSession == CoroutineSingletons.COROUTINE_SUSPENDED ? freeSession : new Result(freeSession);
    }
}
