/*
 * Resume point for FreeSessionRepository.claimFreeReward that keeps no saved locals, only label
 * and result. invokeSuspend re-enters claimFreeReward with a null first argument and this
 * continuation.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FreeSessionRepository$claimFreeReward$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FreeSessionRepository this$0;

    public FreeSessionRepository$claimFreeReward$1(FreeSessionRepository freeSessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = freeSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object claimFreeReward;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        claimFreeReward = this.this$0.claimFreeReward(null, this);
        // Wrapping in kotlin.Result happens only for a finished value, never for
        // COROUTINE_SUSPENDED.
        return claimFreeReward == CoroutineSingletons.COROUTINE_SUSPENDED ? claimFreeReward : new Result(claimFreeReward);
    }
}
