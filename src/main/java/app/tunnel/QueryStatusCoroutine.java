/*
 * Two-argument suspend lambda that, when run, asks TunnelRestorer whether a tunnel is listening,
 * using the owning VpnManager's context. create makes a fresh instance bound to the given
 * completion, and invoke runs that instance's body at once with Unit.
 */
package app.tunnel;

import app.ui.TunnelRestorer;

import com.alsazo.app.vpn.VpnManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Unlike the log coroutines, invoke passes on invokeSuspend's result, so the caller receives the value
 * of TunnelRestorer.isTunnelListening.
 */
public final class QueryStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept so that every instance built by create queries the same manager's context.
     */
    public final VpnManager owner;

    public QueryStatusCoroutine(VpnManager owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is ignored; only the owner and the completion carry over.
        return new QueryStatusCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((QueryStatusCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result holds a failure, it is rethrown here before TunnelRestorer is
        // consulted.
        ResultKt.throwOnFailure(result);
        return TunnelRestorer.isTunnelListening(this.owner.context);
    }
}
