/*
 * Suspend transform that writes one boolean setting into a mutable preferences object. Mode 0
 * writes adBlockEnabled, mode 1 writes autoReconnect, and any other mode writes keepVpnConnected.
 * invoke makes a fresh copy through create that holds the preferences object, then runs its body
 * once with Unit, and the body never suspends.
 */
package app.flow;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagWriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Value to store; create copies it unchanged into each new instance.
     */
    public final boolean enabled;
    public final int mode;

    public FlagWriteLambda(int mode, Continuation completion, boolean enabled) {
        super(2, completion);
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call returns a new instance, so the preferences object of one run is held only by
        // that copy and never by this template.
        switch (mode) {
            case 0: {
                FlagWriteLambda cont = new FlagWriteLambda(0, completion, enabled);
                cont.prefs = value;
                return cont;
            }
            case 1: {
                FlagWriteLambda cont = new FlagWriteLambda(1, completion, enabled);
                cont.prefs = value;
                return cont;
            }
            default: {
                // Any mode other than 0 or 1 becomes 2 here, which selects the same default body
                // as before.
                FlagWriteLambda cont = new FlagWriteLambda(2, completion, enabled);
                cont.prefs = value;
                return cont;
            }
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int m = mode;
        switch (m) {
            case 0:
                // The first argument must be MutablePreferences; anything else fails the cast
                // before the body runs.
                return ((FlagWriteLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FlagWriteLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FlagWriteLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int m = mode;
        Unit u = Unit.INSTANCE;
        boolean en = enabled;
        switch (m) {
            case 0: {
                id.a_2.I(result);
                MutablePreferences prefs = (MutablePreferences) this.prefs;
                // Modes 0 and 1 store the flag exactly as given, false included.
                prefs.set(PreferenceKeys.adBlockEnabled, Boolean.valueOf(en));
                return u;
            }
            case 1: {
                id.a_2.I(result);
                MutablePreferences prefs = (MutablePreferences) this.prefs;
                prefs.set(PreferenceKeys.autoReconnect, Boolean.valueOf(en));
                return u;
            }
            default: {
                id.a_2.I(result);
                MutablePreferences prefs = (MutablePreferences) this.prefs;
                Preferences.Key key = PreferenceKeys.keepVpnConnected;
                // When disabled, the key is removed rather than set to false. For example, mode 2
                // with enabled false leaves no keepVpnConnected entry at all, and enabled true
                // stores true.
                if (en) {
                    prefs.set(key, Boolean.TRUE);
                } else {
                    prefs.remove(key);
                }
                return u;
            }
        }
    }
}
