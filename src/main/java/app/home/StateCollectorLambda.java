/*
 * Runs one of three one-shot state checks as a coroutine body: kind picks which UI state type
 * stateHolder holds and which condition triggers onChanged. create copies the lambda with a new
 * continuation and the same kind. invoke builds such a copy and runs it once with Unit.
 * invokeSuspend reads the current state value and calls onChanged only when the condition holds.
 * No branch suspends.
 */
package app.home;

import app.billing.PlayBillingUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import login.LoginUiState;

public final class StateCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 reads a HomeUiState, 1 a LoginUiState, and any other value a PlayBillingUiState; the kind
     * must match what stateHolder holds or the cast fails.
     */
    public final int kind;
    public final Function0 onChanged;
    public final androidx.compose.runtime.MutableState stateHolder;

    public StateCollectorLambda(Function0 onChanged, androidx.compose.runtime.MutableState stateHolder, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.onChanged = onChanged;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.MutableState holder = this.stateHolder;
                return new StateCollectorLambda(this.onChanged, holder, continuation, 0);
            }
            case 1: {
                androidx.compose.runtime.MutableState holder = this.stateHolder;
                return new StateCollectorLambda(this.onChanged, holder, continuation, 1);
            }
            default: {
                androidx.compose.runtime.MutableState holder = this.stateHolder;
                return new StateCollectorLambda(this.onChanged, holder, continuation, 2);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (kind) {
            case 0: {
                StateCollectorLambda lambda = (StateCollectorLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StateCollectorLambda lambda = (StateCollectorLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                StateCollectorLambda lambda = (StateCollectorLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 onChanged = this.onChanged;
        State state = this.stateHolder;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                id.a_2.I(obj);
                // Fires whenever actionPending is true, so each run that still sees it true calls
                // onChanged again.
                if (((HomeUiState) state.getValue()).actionPending) {
                    onChanged.invoke();
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                id.a_2.I(obj);
                // Calls onChanged once per run whenever the login state reports a logged-in user.
                if (((LoginUiState) state.getValue()).isLoggedIn()) {
                    onChanged.invoke();
                }
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                id.a_2.I(obj);
                // For example, a completedPurchaseSequence of 0 leaves onChanged uncalled, while 1
                // or 5 calls it once per run.
                if (((PlayBillingUiState) state.getValue()).completedPurchaseSequence > 0L) {
                    onChanged.invoke();
                }
                return unit;
            }
        }
    }
}
