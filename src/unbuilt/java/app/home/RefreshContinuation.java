/*
 * Keeps the suspended state of HomeViewModelEffects.handleUpdate. The saved effects, the index and
 * two long values are fields for that call, and result takes the resumed value. invokeSuspend
 * calls handleUpdate again with a null first argument and this continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public HomeViewModelEffects savedEffects;
    public int savedIndex;
    public long startTime;
    public long savedTime;
    public Object result;
    public int state;
    public final HomeViewModelEffects effects;

    public RefreshContinuation(HomeViewModelEffects effects, Continuation continuation) {
        super(continuation);
        this.effects = effects;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.effects.handleUpdate(null, this);
    }
}
