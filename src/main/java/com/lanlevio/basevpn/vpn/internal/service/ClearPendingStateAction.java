/*
 * A one-argument suspend lambda that detaches the listener from the engine's state hub. It reads
 * the engine bridge from the coordinator it was built with and sets the listener to null under the
 * hub's lock. create binds a fresh copy to a new continuation, and invoke runs that copy at once.
 * The clearing therefore happens synchronously, and Unit is returned.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import functions.UnaryFunction;
import kotlin.ResultKt;
import app.rpc.unixserver.VpnEngine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearPendingStateAction extends SuspendLambda implements UnaryFunction {
    public final IpcRuntimeCoordinator source;

    public ClearPendingStateAction(IpcRuntimeCoordinator coordinator, Continuation continuation) {
        super(1, continuation);
        this.source = coordinator;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearPendingStateAction(source, continuation);
    }

    @Override
    public final Object invoke(Object value) {
        ClearPendingStateAction action = (ClearPendingStateAction) this.create((Continuation) value);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so in that case the listener is
        // left as it was.
        ResultKt.throwOnFailure(resultObj);
        VpnEngine engine = this.source.engineBridge;

        // The write holds the state hub's lock, the one the IPC runtime installs the listener under.
        synchronized (engine.getState().getLock()) {
            engine.getState().setListener(null);
        }
        return Unit.INSTANCE;
    }
}
