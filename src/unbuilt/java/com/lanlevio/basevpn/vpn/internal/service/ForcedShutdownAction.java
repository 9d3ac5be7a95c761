/*
 * A one-argument suspend action that, when run, builds a CancellationException with the message
 * "forced shutdown" and passes it to the a method of its stored app.coroutines.U_2. It then
 * completes with Unit without suspending.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import java.util.concurrent.CancellationException;

public final class ForcedShutdownAction extends H3.i_2 implements O3.c_2 {
    public ForcedShutdownAction(ServiceLifecycleManager serviceLifecycleManager, app.coroutines.U_2 clientJobVar, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.owner = serviceLifecycleManager;
        this.scope = clientJobVar;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // The copy carries the same owner and scope, so every run targets the same objects.
        return new ForcedShutdownAction(this.owner, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ForcedShutdownAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        // A failure while cancelling is captured and not rethrown
        try {
            // A new exception is built on each run, so its stack trace points at this call.
            this.scope.a(new CancellationException("forced shutdown"));
        } catch (Throwable th) {
            p3.a_2.V(th);
        }
        return kotlin.Unit.INSTANCE;
    }

    public final ServiceLifecycleManager owner;
    public final app.coroutines.U_2 scope;
}
