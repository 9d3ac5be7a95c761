/*
 * Edit block for a DataStore preferences update that stores the captured enabled flag under
 * AUTO_RECONNECT. create carries the flag into a new instance bound to the given
 * MutablePreferences, and invoke runs that instance's body at once with Unit.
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

public final class SetAutoReconnect extends SuspendLambda implements Function2 {
    public Object preferences;
    public final boolean enabled;

    public SetAutoReconnect(boolean enabled, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetAutoReconnect continuation = new SetAutoReconnect(enabled, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SetAutoReconnect continuation = (SetAutoReconnect) create((MutablePreferences) value, (Continuation) completion);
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
        Preferences.Key key = PreferenceKeys.AUTO_RECONNECT;
        // The boolean is boxed and always written, so false is stored as Boolean.FALSE rather than
        // removing the key.
        store.set(key, Boolean.valueOf(value));
        return Unit.INSTANCE;
    }
}
