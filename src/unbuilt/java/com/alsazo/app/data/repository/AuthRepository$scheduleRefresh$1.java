/*
 * Resume state for AuthRepository.scheduleRefresh: invokeSuspend records the incoming result,
 * flags label and re-enters scheduleRefresh with itself.
 */
package com.alsazo.app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthRepository$scheduleRefresh$1 extends ContinuationImpl {
    public AuthRepository L$0;
    public int label;
    public Object result;
    public final AuthRepository this$0;

    public AuthRepository$scheduleRefresh$1(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns the value of scheduleRefresh, or COROUTINE_SUSPENDED, without wrapping it.
        return this.this$0.scheduleRefresh(this);
    }
}
