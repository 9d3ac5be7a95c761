/*
 * Continuation that holds the suspended state of AuthRepository.fetchAccount and re-enters that
 * method when resumed, handing back its value wrapped in a kotlin.Result.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthRepository$fetchAccount$1 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final AuthRepository this$0;

    public AuthRepository$fetchAccount$1(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object account;
        this.result = obj;
        // Sets the sign bit of label before re-entry, while the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        account = this.this$0.fetchAccount(this);
        return account == CoroutineSingletons.COROUTINE_SUSPENDED ? account : new Result(account);
    }
}
