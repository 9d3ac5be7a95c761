/*
 * Two-argument suspend predicate that compares the latest PathSnapshot with one pinned at
 * construction. Any change in pathEpoch yields true. For the same epoch, mode 0 returns true when
 * the latest snapshot is not usable, and mode 1 returns its closed flag. Each invoke goes through
 * create, which builds a fresh instance with the pin and stores the argument in current.
 */
package com.alsazo.app.vpn;

public final class StateChangedPredicate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object current;
    public final int mode;
    public final PathSnapshot pin;

    public StateChangedPredicate(PathSnapshot pathSnapshot, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.pin = pathSnapshot;
    }

    /**
     * Mode 0 is copied as 0, and every other mode becomes 1.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PathSnapshot pathSnapshot = this.pin;
        switch (this.mode) {
            case 0:
                StateChangedPredicate stateChangedPredicate = new StateChangedPredicate(pathSnapshot, continuation, 0);
                stateChangedPredicate.current = value;
                return stateChangedPredicate;
            default:
                StateChangedPredicate stateChangedPredicate2 = new StateChangedPredicate(pathSnapshot, continuation, 1);
                stateChangedPredicate2.current = value;
                return stateChangedPredicate2;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        int currentMode = this.mode;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch (currentMode) {
            case 0:
                // The value is cast to PathSnapshot, so any other type throws ClassCastException
                // before the predicate runs.
                return ((StateChangedPredicate) create((PathSnapshot) value, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((StateChangedPredicate) create((PathSnapshot) value, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int currentMode = this.mode;
        PathSnapshot pathSnapshot = this.pin;
        switch (currentMode) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                id.a_2.I(outcome);
                PathSnapshot latest = (PathSnapshot) this.current;
                // Example: with a pinned epoch of 3, a latest snapshot at epoch 4 gives true,
                // while one at epoch 3 gives true only if isUsable() is false.
                if (latest.pathEpoch == pathSnapshot.pathEpoch) {
                    return Boolean.valueOf(!latest.isUsable());
                }
                return Boolean.TRUE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                id.a_2.I(outcome);
                PathSnapshot latest2 = (PathSnapshot) this.current;
                // Example: with a pinned epoch of 3, a latest snapshot at epoch 3 gives its closed
                // flag, and a snapshot at any other epoch gives true.
                if (latest2.pathEpoch == pathSnapshot.pathEpoch) {
                    return Boolean.valueOf(latest2.closed);
                }
                return Boolean.TRUE;
        }
    }
}
