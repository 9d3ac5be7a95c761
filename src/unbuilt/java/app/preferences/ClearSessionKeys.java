/*
 * Edit block for a DataStore preferences update that clears session data. It drops the
 * keep-connected flag and both subscription entries, and drops the username unless REMEMBER_ME
 * holds Boolean.TRUE. invoke builds a fresh instance bound to the given MutablePreferences through
 * create and runs its body at once, so the edit is done before invoke returns Unit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClearSessionKeys extends SuspendLambda implements Function2 {
    public Object preferences;

    public ClearSessionKeys(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ClearSessionKeys continuation = new ClearSessionKeys(2, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The casts mean a value that is not MutablePreferences fails with ClassCastException
        // before any key is touched.
        ClearSessionKeys continuation = (ClearSessionKeys) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.preferences;
        store.remove(PreferenceKeys.KEEP_VPN_CONNECTED);
        store.remove(PreferenceKeys.SUBSCRIPTION_TYPE);
        store.remove(PreferenceKeys.SUBSCRIPTION_EXPIRES);
        // Preserve username only if "Remember me" is active
        if (!Intrinsics.areEqual(store.get(PreferenceKeys.REMEMBER_ME), Boolean.TRUE)) {
            // areEqual accepts null, so a missing REMEMBER_ME counts as not remembered.
            // REMEMBER_ME=true keeps USERNAME; false or absent removes it.
            store.remove(PreferenceKeys.USERNAME);
        }
        return Unit.INSTANCE;
    }
}
