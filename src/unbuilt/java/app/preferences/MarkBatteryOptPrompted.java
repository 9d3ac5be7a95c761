/*
 * Edit block for a DataStore preferences update that marks the battery-optimisation prompt as
 * shown. create copies the given MutablePreferences into a new instance with arity 2, and invoke
 * runs that instance's body straight away with Unit.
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

public final class MarkBatteryOptPrompted extends SuspendLambda implements Function2 {
    public Object preferences;

    public MarkBatteryOptPrompted(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MarkBatteryOptPrompted continuation = new MarkBatteryOptPrompted(2, completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Because the body is run directly instead of being scheduled, the write has happened by
        // the time invoke returns.
        MarkBatteryOptPrompted continuation = (MarkBatteryOptPrompted) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences store = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.BATTERY_OPT_PROMPTED;
        // Only Boolean.TRUE is ever written here. The flag stays set across later runs of this
        // block and is cleared only by code that removes the key.
        store.set(key, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
