/*
 * Resume state for AuthRepository.login: L$0, L$1 and Z$0 keep values across a suspension, and
 * invokeSuspend calls login again with this object as its continuation.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthRepository$login$1 extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final AuthRepository this$0;

    public AuthRepository$login$1(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object login;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        login = this.this$0.login(null, null, false, this);
        // COROUTINE_SUSPENDED passes through untouched so the caller stays suspended, and any
        // other value is boxed in kotlin.Result.
        return login == CoroutineSingletons.COROUTINE_SUSPENDED ? login : new Result(login);
    }
}
