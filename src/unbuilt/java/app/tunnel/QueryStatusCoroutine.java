package app.tunnel;

import app.ui.TunnelRestorer;

/**
 * Unlike the log coroutines, f passes on invokeSuspend's result, so the caller receives the value
 * of TunnelRestorer.isTunnelListening.
 */
public final class QueryStatusCoroutine extends H3.i_2 implements O3.e_2 {
    public final VpnManager owner;

    public QueryStatusCoroutine(VpnManager owner, F3.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new QueryStatusCoroutine(this.owner, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((QueryStatusCoroutine) this.create(p1, (F3.d_2) p2)).invokeSuspend(A3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p3.a_2.t0(result);
        return TunnelRestorer.isTunnelListening(this.owner.context);
    }
}
