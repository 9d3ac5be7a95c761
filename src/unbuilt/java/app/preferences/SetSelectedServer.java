/*
 * Edit block for a DataStore preferences update that stores the captured server name under
 * SELECTED_SERVER. create copies the name into a new instance bound to the given
 * MutablePreferences, and invoke runs that instance's body straight away with Unit.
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

public final class SetSelectedServer extends SuspendLambda implements Function2 {
    public Object preferences;
    public final String serverName;

    public SetSelectedServer(String serverName, Continuation completion) {
        super(2, completion);
        this.serverName = serverName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetSelectedServer continuation = new SetSelectedServer(serverName, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SetSelectedServer continuation = (SetSelectedServer) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.preferences;
        String server = this.serverName;
        Preferences.Key key = PreferenceKeys.SELECTED_SERVER;
        // The name is written as given, with no null branch, and replaces any earlier
        // SELECTED_SERVER value. The subscription keys, by contrast, are always handled by their
        // own set-or-remove edits.
        store.set(key, server);
        return Unit.INSTANCE;
    }
}
