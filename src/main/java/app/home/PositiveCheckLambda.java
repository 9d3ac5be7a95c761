/*
 * Suspend function of one number that reports whether its int value is positive. invoke converts
 * the argument to int, create stores it in value on a fresh instance, and invokeSuspend compares
 * it with zero. Both kinds behave the same way.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PositiveCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs; an instance built directly by the constructor holds
     * 0.
     */
    public int value;
    public final int kind;

    public PositiveCheckLambda(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PositiveCheckLambda positiveCheckLambda = new PositiveCheckLambda(2, continuation, 0);
                // intValue truncates, so a Double 0.9 becomes 0 and tests false, while a Long
                // 4294967297 wraps to 1 and tests true.
                positiveCheckLambda.value = ((Number) obj).intValue();
                return positiveCheckLambda;
            default:
                PositiveCheckLambda positiveCheckLambda2 = new PositiveCheckLambda(2, continuation, 1);
                positiveCheckLambda2.value = ((Number) obj).intValue();
                return positiveCheckLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                return ((PositiveCheckLambda) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PositiveCheckLambda) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        switch (kind) {
            case 0:
                // Example: a value of 3 gives true, while 0 and -2 give false.
                return Boolean.valueOf(this.value > 0);
            default:
                return Boolean.valueOf(this.value > 0);
        }
    }
}
