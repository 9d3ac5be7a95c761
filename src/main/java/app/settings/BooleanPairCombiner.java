/*
 * Packs two Boolean values into a kotlin Pair, in the shape of a three-argument suspend function
 * whose last argument is the continuation. invoke unboxes both values, stores them on a fresh
 * instance and calls invokeSuspend on it straight away, which returns Pair(first, second) without
 * ever suspending.
 */
package app.settings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanPairCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    public BooleanPairCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue, Object continuation) {
        // The cast and unboxing throw if either argument is not a non-null Boolean.
        boolean first = ((Boolean) firstValue).booleanValue();
        boolean second = ((Boolean) secondValue).booleanValue();
        BooleanPairCombiner booleanPairCombiner = new BooleanPairCombiner(3, (Continuation) continuation);
        booleanPairCombiner.first = first;
        booleanPairCombiner.second = second;
        return booleanPairCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        id.a_2.I(obj);
        return new Pair(Boolean.valueOf(this.first), Boolean.valueOf(this.second));
    }
}
