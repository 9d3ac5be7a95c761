/*
 * Keeps the suspended state of HomeViewModelEffects.refreshState. savedEffects is a field for that
 * call, and result takes the value delivered on resume. invokeSuspend re-enters refreshState with
 * only this continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public HomeViewModelEffects savedEffects;
    public Object result;
    public int state;
    public final HomeViewModelEffects effects;

    public RepositoryContinuation(HomeViewModelEffects effects, Continuation continuation) {
        super(continuation);
        this.effects = effects;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.effects.refreshState(this);
    }
}
