/*
 * Keeps the suspended state of ServerRepository.withRetry, saving a String, a Function1 and an int
 * between suspensions; invokeSuspend stores the resumed value and re-enters withRetry with this
 * frame.
 */
package com.alsazo.app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServerRepository$withRetry$1 extends ContinuationImpl {
    public ServerRepository L$0;
    public String L$1;
    public kotlin.jvm.functions.Function1 L$2;
    public int I$0;
    public int label;
    public Object result;
    public final ServerRepository this$0;

    public ServerRepository$withRetry$1(ServerRepository serverRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = serverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object withRetry;
        this.result = obj;
        // The top bit flags a resumption, so withRetry reuses this frame rather than building a
        // new one.
        this.label |= Integer.MIN_VALUE;
        // Returned unwrapped. On resumption the saved L$1, L$2 and I$0 are used, not these nulls.
        withRetry = this.this$0.withRetry(null, null, this);
        return withRetry;
    }
}
