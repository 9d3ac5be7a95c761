/*
 * Edit block for a DataStore preferences update that records onboarding as completed. create binds
 * the given MutablePreferences to a new instance with arity 2, and invoke runs that instance's
 * body immediately with Unit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkOnboardingCompleted extends SuspendLambda implements Function2 {
    public Object preferences;

    public MarkOnboardingCompleted(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MarkOnboardingCompleted continuation = new MarkOnboardingCompleted(2, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Running invokeSuspend directly means the key is written before invoke returns, with no
        // suspension between.
        MarkOnboardingCompleted continuation = (MarkOnboardingCompleted) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.ONBOARDING_COMPLETED;
        // Only Boolean.TRUE is written, so repeating the edit leaves the same state. The key is
        // set back only by code that removes or overwrites it.
        store.set(key, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
