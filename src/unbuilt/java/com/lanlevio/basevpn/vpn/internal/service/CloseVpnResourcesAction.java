package com.lanlevio.basevpn.vpn.internal.service;

import app.alwayson.AlwaysOnStores;
import app.storage.Store;

/**
 * Releases the cached always-on store and runtime.
 */
public final class CloseVpnResourcesAction extends H3.i_2 implements O3.c_2 {
    @Override
    public final F3.d_2 create(F3.d_2 continuation) {
        return new CloseVpnResourcesAction(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance, so no state carries over between runs.
        return ((CloseVpnResourcesAction) create((F3.d_2) obj)).invokeSuspend(A3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        // Close and drop the cached store under the shared lock
        synchronized (AlwaysOnStores.lock) {
            Store store = AlwaysOnStores.lastStore;
            if (store != null) {
                store.close();
            }
            AlwaysOnStores.lastStore = null;
            AlwaysOnStores.cachedRuntime = null;
        }
        return A3.C_2.a;
    }

    public CloseVpnResourcesAction(int i, F3.d_2 continuation) {
        super(i, continuation);
    }
}
