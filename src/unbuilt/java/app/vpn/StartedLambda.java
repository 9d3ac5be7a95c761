/*
 * Coroutine body that reads once from a SocketPair's reader and completes with the value read.
 */
package app.vpn;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartedLambda extends SuspendLambda implements Function2 {
    public final SocketPair $holder;

    public StartedLambda(SocketPair socketPair, Continuation continuation) {
        super(2, continuation);
        this.$holder = socketPair;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh lambda bound to the same holder and the given continuation, so
        // one instance can be started more than once.
        return new StartedLambda(this.$holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new lambda and runs its body at once with Unit as the resumed value; the scope
        // argument is cast but not kept.
        return ((StartedLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // p3.a_2.t0 is called on the resumed value before reading; with no suspension point, the
        // read result is returned directly and the body finishes in one step.
        p3.a_2.t0(obj);
        return this.$holder.reader.read();
    }
}
