/*
 * Suspend transform that writes a login's settings into a mutable preferences object in one pass.
 * The user name and the remember flag are always written, and the two optional strings are either
 * stored or cleared. Each invocation runs on a fresh copy made by create, and the body never
 * suspends, so it finishes within the same call.
 */
package app.flow;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SettingsWriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final boolean enabled;
    public final String name;
    public final String primaryValue;
    public final String secondaryValue;

    public SettingsWriteLambda(String name, boolean enabled, String primaryValue, String secondaryValue, Continuation completion) {
        super(2, completion);
        this.name = name;
        this.enabled = enabled;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String primaryValue = this.primaryValue;
        String secondaryValue = this.secondaryValue;
        // A new instance per call leaves the prefs slot of this template untouched, so the same
        // lambda can be invoked again.
        SettingsWriteLambda cont = new SettingsWriteLambda(name, enabled, primaryValue, secondaryValue, completion);
        cont.prefs = value;
        return cont;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SettingsWriteLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        id.a_2.I(result);
        MutablePreferences prefs = (MutablePreferences) this.prefs;
        prefs.set(PreferenceKeys.username, name);
        // rememberMe is always written, true or false, unlike the optional strings that follow.
        prefs.set(PreferenceKeys.rememberMe, Boolean.valueOf(enabled));
        Preferences.Key key = PreferenceKeys.subscriptionType;
        String type = primaryValue;
        // A null value removes the key instead of keeping an old entry. For example, primaryValue
        // null with secondaryValue set leaves subscriptionType absent and subscriptionExpires
        // written.
        if (type != null) {
            prefs.set(key, type);
        } else {
            prefs.remove(key);
        }
        Preferences.Key key2 = PreferenceKeys.subscriptionExpires;
        String expires = secondaryValue;
        if (expires != null) {
            prefs.set(key2, expires);
        } else {
            prefs.remove(key2);
        }
        return Unit.INSTANCE;
    }
}
