/*
 * Edit block for a DataStore preferences update that turns the keep-connected setting on or off.
 * The captured keepConnected flag is copied by create into a new instance bound to the given
 * MutablePreferences, and invoke runs that instance's body immediately.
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

public final class SetKeepVpnConnected extends SuspendLambda implements Function2 {
    public Object preferences;
    public final boolean keepConnected;

    public SetKeepVpnConnected(boolean keepConnected, Continuation completion) {
        super(2, completion);
        this.keepConnected = keepConnected;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetKeepVpnConnected continuation = new SetKeepVpnConnected(keepConnected, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SetKeepVpnConnected continuation = (SetKeepVpnConnected) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.preferences;
        boolean value = this.keepConnected;
        Preferences.Key key = PreferenceKeys.KEEP_VPN_CONNECTED;
        // false deletes KEEP_VPN_CONNECTED instead of storing Boolean.FALSE, so readers find the
        // key absent rather than false; true writes Boolean.TRUE. ClearSessionKeys removes the
        // same key, which gives the same state as passing false.
        if (value) {
            store.set(key, Boolean.TRUE);
        } else {
            store.remove(key);
        }
        return Unit.INSTANCE;
    }
}
