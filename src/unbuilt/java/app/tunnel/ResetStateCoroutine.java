package app.tunnel;

import com.alsazo.app.data.model.VpnState;

/**
 * The state becomes DISCONNECTED and lastError is cleared before scheduleReconnect runs. Unlike
 * VpnStateHandler, this does not check reconnectScheduled first.
 */
public final class ResetStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final VpnManager owner;

    public ResetStateCoroutine(VpnManager owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResetStateCoroutine(this.owner, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        ResetStateCoroutine coroutine = (ResetStateCoroutine) this.create(p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p3.a_2.t0(result);
        this.owner.stateFlow.i(VpnState.DISCONNECTED);
        this.owner.lastError.i(null);
        VpnManager.scheduleReconnect(this.owner);
        return kotlin.Unit.INSTANCE;
    }
}
