/*
 * Combines two numbers into a kotlin.Pair of longs, as a three-argument suspend lambda. invoke
 * unboxes the first two arguments, builds a fresh instance bound to the continuation passed third,
 * stores the values there, and runs invokeSuspend at once. That call returns the pair directly and
 * never suspends.
 */
package app.home;

public final class LongPairContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public long first;
    public long second;

    public LongPairContinuation(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any boxed numeric type is accepted; a non-Number argument throws ClassCastException.
        long first = ((Number) obj).longValue();
        long second = ((Number) obj2).longValue();
        // A new instance per call gives each invocation its own first and second fields.
        LongPairContinuation longPairContinuation = new LongPairContinuation(3, (kotlin.coroutines.Continuation) obj3);
        longPairContinuation.first = first;
        longPairContinuation.second = second;
        return longPairContinuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        id.a_2.I(obj);
        return new kotlin.Pair(new Long(this.first), new Long(this.second));
    }
}
