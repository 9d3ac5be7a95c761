/*
 * Edit block for a DataStore preferences update that saves login details. It writes username and
 * the rememberMe flag, then stores or clears the two subscription entries depending on whether
 * their captured strings are null. The four values are fixed at construction, copied into each
 * instance create makes, and applied when invoke runs the body at once on the given
 * MutablePreferences.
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

public final class SaveConnectionSettings extends SuspendLambda implements Function2 {
    public Object preferences;
    public final boolean rememberMe;
    public final String serverName;
    public final String subscriptionExpires;
    public final String username;

    /**
     * Arity is fixed at 2, the same value the lambdas without captured fields in this package pass
     * in explicitly.
     */
    public SaveConnectionSettings(String username, boolean rememberMe, String serverName, String subscriptionExpires, Continuation completion) {
        super(2, completion);
        this.username = username;
        this.rememberMe = rememberMe;
        this.serverName = serverName;
        this.subscriptionExpires = subscriptionExpires;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveConnectionSettings continuation = new SaveConnectionSettings(username, rememberMe, serverName, subscriptionExpires, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SaveConnectionSettings continuation = (SaveConnectionSettings) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.preferences;
        String name = this.username;
        store.set(PreferenceKeys.USERNAME, name);
        // REMEMBER_ME always gets a Boolean here, which ClearSessionKeys compares with
        // Boolean.TRUE to decide whether USERNAME survives a session clear.
        Boolean rememberMe = this.rememberMe;
        store.set(PreferenceKeys.REMEMBER_ME, rememberMe);
        Preferences.Key key = PreferenceKeys.SUBSCRIPTION_TYPE;
        String value = serverName;
        // A null value removes SUBSCRIPTION_TYPE instead of writing null, so no older value is
        // left behind. Saving serverName "a" and then null leaves the key absent.
        if (value != null) {
            store.set(key, value);
        } else {
            store.remove(key);
        }
        key = PreferenceKeys.SUBSCRIPTION_EXPIRES;
        value = subscriptionExpires;
        // The expiry follows the same rule: a non-null value is written and null deletes the key.
        // After this edit, each subscription key matches the passed value or is absent.
        if (value != null) {
            store.set(key, value);
        } else {
            store.remove(key);
        }
        return Unit.INSTANCE;
    }
}
