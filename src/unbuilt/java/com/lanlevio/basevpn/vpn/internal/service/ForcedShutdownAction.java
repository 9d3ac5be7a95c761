package com.lanlevio.basevpn.vpn.internal.service;

import java.util.concurrent.CancellationException;

/**
 * Cancels the given client job with the message "forced shutdown".
 */
public final class ForcedShutdownAction extends H3.i_2 implements O3.c_2 {
    public ForcedShutdownAction(ServiceLifecycleManager serviceLifecycleManager, app.coroutines.U_2 clientJobVar, F3.d_2 continuation) {
        super(1, continuation);
        this.owner = serviceLifecycleManager;
        this.scope = clientJobVar;
    }

    @Override
    public final F3.d_2 create(F3.d_2 continuation) {
        return new ForcedShutdownAction(this.owner, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ForcedShutdownAction) create((F3.d_2) obj)).invokeSuspend(A3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        // A failure while cancelling is captured and not rethrown
        try {
            this.scope.a(new CancellationException("forced shutdown"));
        } catch (Throwable th) {
            p3.a_2.V(th);
        }
        // Always completes normally, whether or not the cancel call threw.
        return A3.C_2.a;
    }

    public final ServiceLifecycleManager owner;
    public final app.coroutines.U_2 scope;
}
