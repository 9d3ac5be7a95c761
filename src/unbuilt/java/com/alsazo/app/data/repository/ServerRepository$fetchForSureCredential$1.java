/*
 * Resume state for ServerRepository.fetchForSureCredential, holding an object and two strings in
 * L$0 to L$2 between suspensions.
 */
package com.alsazo.app.data.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServerRepository$fetchForSureCredential$1 extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public int label;
    public Object result;
    public final ServerRepository this$0;

    public ServerRepository$fetchForSureCredential$1(ServerRepository serverRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = serverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchForSureCredential;
        this.result = obj;
        // The top bit of label marks the re-entry, and the resume point lives in the remaining
        // bits.
        this.label |= Integer.MIN_VALUE;
        fetchForSureCredential = this.this$0.fetchForSureCredential(null, this);
        // Re-enters fetchForSureCredential with this continuation: COROUTINE_SUSPENDED goes back
        // as is, and any other value goes back inside kotlin.Result.
        return fetchForSureCredential == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchForSureCredential : new Result(fetchForSureCredential);
    }
}
