/*
 * Pairs two Strings into a kotlin Pair, as a three-argument suspend function whose last argument
 * is the continuation. invoke casts both values, stores them on a fresh instance and runs
 * invokeSuspend directly, returning Pair(first, second) without suspending.
 */
package app.settings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StringPairCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public String first;
    public String second;

    public StringPairCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // A null String passes the cast and ends up in the Pair unchanged, which SettingsUiState
        // accepts for both subscription fields.
        StringPairCombiner stringPairCombiner = new StringPairCombiner(3, (Continuation) obj3);
        stringPairCombiner.first = str;
        stringPairCombiner.second = str2;
        return stringPairCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        id.a_2.I(obj);
        return new Pair(this.first, this.second);
    }
}
