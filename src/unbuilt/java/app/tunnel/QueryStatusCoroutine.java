package app.tunnel;

import app.ui.TunnelRestorer;

/**
 * Unlike the log coroutines, f passes on invokeSuspend's result, so the caller receives the value
 * of TunnelRestorer.isTunnelListening.
 */
public final class QueryStatusCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final VpnManager owner;

    public QueryStatusCoroutine(VpnManager owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new QueryStatusCoroutine(this.owner, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((QueryStatusCoroutine) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p3.a_2.t0(result);
        return TunnelRestorer.isTunnelListening(this.owner.context);
    }
}
