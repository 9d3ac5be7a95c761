/*
 * A one-argument suspend action that, when run, cancels the job of the last cached store and
 * clears both cached entries in AlwaysOnStores, all under the store lock. It completes without
 * suspending and returns Unit.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.alwayson.AlwaysOnStores;
import app.scope.ManagedScope;

public final class CloseVpnResourcesAction extends H3.i_2 implements O3.c_2 {
    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // The arity 1 matches the single Continuation argument, and each invocation runs on a
        // fresh instance.
        return new CloseVpnResourcesAction(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((CloseVpnResourcesAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        // Close and drop the cached store under the shared lock
        synchronized (AlwaysOnStores.lock) {
            ManagedScope store = AlwaysOnStores.lastStore;
            if (store != null) {
                // Passing a null cause to Job.cancel makes kotlinx.coroutines use its default
                // CancellationException.
                store.getJob().cancel((java.util.concurrent.CancellationException) null);
            }
            // Both fields are cleared even when no store was cached. Doing it inside the same lock
            // means readers synchronizing on it never see one field cleared without the other.
            AlwaysOnStores.lastStore = null;
            AlwaysOnStores.cachedRuntime = null;
        }
        return kotlin.Unit.INSTANCE;
    }

    public CloseVpnResourcesAction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
