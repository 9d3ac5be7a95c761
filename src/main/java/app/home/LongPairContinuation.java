package app.home;

/**
 * Pairs two longs. Each call to b builds a fresh instance, so the fields are never shared between
 * calls, and returns the pair without suspending.
 */
public final class LongPairContinuation extends yc.i_2 implements fd.f_2 {
    public long first;
    public long second;

    public LongPairContinuation(int arity, wc.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        LongPairContinuation longPairContinuation = new LongPairContinuation(3, (wc.c_2) obj3);
        longPairContinuation.first = longValue;
        longPairContinuation.second = longValue2;
        return longPairContinuation.invokeSuspend(sc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xc.a_2 coroutineSuspended = xc.a_2.COROUTINE_SUSPENDED;
        id.a_2.I(obj);
        return new sc.i_2(new Long(this.first), new Long(this.second));
    }
}
