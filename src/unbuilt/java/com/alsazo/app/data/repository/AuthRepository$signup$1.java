/*
 * Keeps the saved locals of AuthRepository.signup (L$0, L$1) and its resume point between
 * suspensions. Each resumption re-enters signup and boxes a finished value in kotlin.Result.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthRepository$signup$1 extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public int label;
    public Object result;
    public final AuthRepository this$0;

    public AuthRepository$signup$1(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object signup;
        this.result = obj;
        // ORing label with Integer.MIN_VALUE sets only the top bit, so a resume point of 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        signup = this.this$0.signup(null, null, null, this);
        return signup == CoroutineSingletons.COROUTINE_SUSPENDED ? signup : new Result(signup);
    }
}
