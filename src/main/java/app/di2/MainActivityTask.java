/*
 * Runs as a two-argument suspend lambda. invoke makes a fresh copy through create and starts it
 * with Unit. invokeSuspend is the state machine, and label records where it suspended. The kind
 * field picks the body; only kind 0 has one, and any other kind throws.
 */
package app.di2;

import androidx.datastore.preferences.core.PreferencesKt;

import app.flow.VpnStatusLambda;

import com.alsazo.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's coroutine bodies chosen by kind. Kind 0 runs when the battery-optimisation flow
 * returns: the prompt has been shown, so battery_opt_prompted is stored (the DataStore edit of
 * VpnStatusLambda kind 1) and the user is not asked again.
 */
public final class MainActivityTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final int kind;
    public int label;

    public MainActivityTask(MainActivity activity, Continuation continuation, int kind) {
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copying activity and kind into a new instance gives each invocation its own label,
        // starting at 0.
        return new MainActivityTask(this.activity, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainActivityTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    // Label is set before edit is called, so a resumption after suspension lands
                    // in the label-1 branch instead of running the edit again.
                    this.label = 1;
                    if (PreferencesKt.edit(this.activity.getUserPreferences().getDataStore(), new VpnStatusLambda(2, null, 1), this) == suspended) {
                        return suspended;
                    }
                } else if (i == 1) {
                    // On resumption, obj carries edit's result, so a failed edit is rethrown here.
                    ResultKt.throwOnFailure(obj);
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("MainActivityTask kind " + this.kind + " has no body here");
        }
    }
}
