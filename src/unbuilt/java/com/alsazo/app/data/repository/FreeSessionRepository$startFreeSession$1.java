/*
 * Holds only label and result for FreeSessionRepository.startFreeSession. Each resumption stores
 * the incoming value, flags label and calls startFreeSession again with this object.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FreeSessionRepository$startFreeSession$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FreeSessionRepository this$0;

    public FreeSessionRepository$startFreeSession$1(FreeSessionRepository freeSessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = freeSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object startFreeSession;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        startFreeSession = this.this$0.startFreeSession(this);
        // Returning COROUTINE_SUSPENDED unchanged keeps the caller suspended, and a final value is
        // wrapped in kotlin.Result before it goes back.
        return startFreeSession == CoroutineSingletons.COROUTINE_SUSPENDED ? startFreeSession : new Result(startFreeSession);
    }
}
