/*
 * Edit block for a DataStore preferences update that stores the captured enabled flag under
 * AD_BLOCK_ENABLED. The flag is fixed at construction and copied by create into the instance that
 * invoke runs immediately on the given MutablePreferences.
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

public final class SetAdBlockEnabled extends SuspendLambda implements Function2 {
    public Object preferences;
    public final boolean enabled;

    public SetAdBlockEnabled(boolean enabled, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetAdBlockEnabled continuation = new SetAdBlockEnabled(enabled, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SetAdBlockEnabled continuation = (SetAdBlockEnabled) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.preferences;
        boolean value = this.enabled;
        Preferences.Key key = PreferenceKeys.AD_BLOCK_ENABLED;
        // Both true and false are written explicitly, so the key is present after this edit either
        // way. SetKeepVpnConnected differs: it deletes its key for false.
        store.set(key, Boolean.valueOf(value));
        return Unit.INSTANCE;
    }
}
