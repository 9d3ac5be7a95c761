/*
 * Edit block for a DataStore preferences update that replaces both subscription entries. The
 * captured serverName goes under SUBSCRIPTION_TYPE and subscriptionExpires under
 * SUBSCRIPTION_EXPIRES. It repeats the null-means-remove steps at the end of
 * SaveConnectionSettings but leaves username and REMEMBER_ME untouched. invoke binds an instance
 * to the given preferences through create and runs it at once.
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

public final class SaveServerSelection extends SuspendLambda implements Function2 {
    public Object preferences;
    public final String serverName;
    public final String subscriptionExpires;

    public SaveServerSelection(String serverName, String subscriptionExpires, Continuation completion) {
        super(2, completion);
        this.serverName = serverName;
        this.subscriptionExpires = subscriptionExpires;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveServerSelection continuation = new SaveServerSelection(serverName, subscriptionExpires, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SaveServerSelection continuation = (SaveServerSelection) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.SUBSCRIPTION_TYPE;
        String value = serverName;
        // Each key is set when its value is non-null and removed when it is null. Passing ("a",
        // null) leaves only SUBSCRIPTION_TYPE present.
        if (value != null) {
            store.set(key, value);
        } else {
            store.remove(key);
        }
        // key and value are reused for the second entry, so the same set-or-remove branch applies
        // to SUBSCRIPTION_EXPIRES.
        key = PreferenceKeys.SUBSCRIPTION_EXPIRES;
        value = subscriptionExpires;
        if (value != null) {
            store.set(key, value);
        } else {
            store.remove(key);
        }
        return Unit.INSTANCE;
    }
}
