/*
 * Coroutine body that moves an OpenVpnEngine from CONNECTING to CONNECTED and starts its traffic
 * monitor. It never suspends, so one invoke runs the whole step at once on the caller's thread.
 */
package app.tunnel;

import com.alsazo.app.data.model.VpnState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Moves a CONNECTING engine to CONNECTED and starts the traffic monitor. */
public final class ConnectedStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OpenVpnEngine owner;

    public ConnectedStateCoroutine(OpenVpnEngine owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ConnectedStateCoroutine(this.owner, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the same engine, runs it and returns Unit
        // whatever invokeSuspend produced.
        ConnectedStateCoroutine coroutine = (ConnectedStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        OpenVpnEngine owner = this.owner;
        // Any state other than CONNECTING is left alone. An engine that moved on before this body
        // ran is therefore not forced back to CONNECTED and gets no monitor.
        if (owner.mutableState.getValue() == VpnState.CONNECTING) {
            owner.mutableState.setValue(VpnState.CONNECTED);
            owner.connectingSince = 0L;
            owner.startTrafficMonitor();
        }
        return Unit.INSTANCE;
    }
}
