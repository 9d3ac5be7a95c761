/*
 * Continuation for ServerRepository.fetchServers that keeps an object in L$0 and a Retrofit
 * Response in L$1 while the call is suspended.
 */
package com.alsazo.app.data.repository;

import retrofit2.Response;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServerRepository$fetchServers$1 extends ContinuationImpl {
    public Object L$0;
    public Response L$1;
    public int label;
    public Object result;
    public final ServerRepository this$0;

    public ServerRepository$fetchServers$1(ServerRepository serverRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = serverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchServers;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls fetchServers again with itself, returning the result directly if it is
        // COROUTINE_SUSPENDED and otherwise wrapped in kotlin.Result.
        fetchServers = this.this$0.fetchServers(this);
        return fetchServers == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchServers : new Result(fetchServers);
    }
}
