/*
 * Continuation for AuthRepository.startFreeMode: it stores the value it is resumed with in result
 * and calls startFreeMode again, passing itself along with its saved L$0 and label.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthRepository$startFreeMode$1 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final AuthRepository this$0;

    public AuthRepository$startFreeMode$1(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object startFreeMode;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        startFreeMode = this.this$0.startFreeMode(this);
        // A suspended marker is returned bare, and a completed value goes back inside
        // kotlin.Result.
        return startFreeMode == CoroutineSingletons.COROUTINE_SUSPENDED ? startFreeMode : new Result(startFreeMode);
    }
}
