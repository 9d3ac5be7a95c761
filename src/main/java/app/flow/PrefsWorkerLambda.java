/*
 * Packs five suspend lambdas into one class, selected by $arity: cases 0 to 2 write or clear a
 * string preference inside a DataStore edit, case 3 returns a SessionMessage copy with one map
 * entry removed, and case 4 tests whether a RequestEvent is a finished request with a given id.
 * create makes a copy with its receiver in L$0, invoke runs that copy's invokeSuspend, and
 * invokeSuspend switches on $arity again to do the work. No body suspends, so each returns its
 * result directly.
 */
package app.flow;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.events.RequestEvent;
import app.request.RequestStatus;
import app.session.SessionMessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsWorkerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver for this run (MutablePreferences, SessionMessage or RequestEvent, depending on the
     * case); only copies made by create have it set, so the body has to run on such a copy.
     */
    public Object L$0;
    /**
     * Chooses the body: 0 to 3 select their own case, and any other value behaves as 4 because
     * create rewrites the default to 4.
     */
    public final int $arity;
    /**
     * Captured string: in case 1 a null clears the key, while case 3 requires it to be non-null.
     */
    public final String $value;

    public PrefsWorkerLambda(String str, Continuation continuation, int i) {
        super(2, continuation);
        this.$arity = i;
        this.$value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch builds a fresh instance with the same $value and $arity and stores the
        // receiver there, which leaves the shared instance untouched.
        switch (this.$arity) {
            case 0:
                PrefsWorkerLambda prefsWorkerLambda = new PrefsWorkerLambda(this.$value, continuation, 0);
                prefsWorkerLambda.L$0 = obj;
                return prefsWorkerLambda;
            case 1:
                PrefsWorkerLambda prefsWorkerLambda2 = new PrefsWorkerLambda(this.$value, continuation, 1);
                prefsWorkerLambda2.L$0 = obj;
                return prefsWorkerLambda2;
            case 2:
                PrefsWorkerLambda prefsWorkerLambda3 = new PrefsWorkerLambda(this.$value, continuation, 2);
                prefsWorkerLambda3.L$0 = obj;
                return prefsWorkerLambda3;
            case 3:
                PrefsWorkerLambda prefsWorkerLambda4 = new PrefsWorkerLambda(this.$value, continuation, 3);
                prefsWorkerLambda4.L$0 = obj;
                return prefsWorkerLambda4;
            default:
                PrefsWorkerLambda prefsWorkerLambda5 = new PrefsWorkerLambda(this.$value, continuation, 4);
                prefsWorkerLambda5.L$0 = obj;
                return prefsWorkerLambda5;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 2 discard the body's result and return Unit; cases 3 and 4 return the body's
        // value (a new message or a Boolean) to the caller.
        switch (this.$arity) {
            case 0:
                PrefsWorkerLambda copy = (PrefsWorkerLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                copy.invokeSuspend(unit);
                return unit;
            case 1:
                PrefsWorkerLambda copy2 = (PrefsWorkerLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                copy2.invokeSuspend(unit2);
                return unit2;
            case 2:
                PrefsWorkerLambda copy3 = (PrefsWorkerLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                copy3.invokeSuspend(unit3);
                return unit3;
            case 3:
                return ((PrefsWorkerLambda) create((SessionMessage) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PrefsWorkerLambda) create((RequestEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$arity;
        Unit unit = Unit.INSTANCE;
        String str = this.$value;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any preference is
                // written.
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(PreferenceKeys.cachedServersJson, str);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences preferences = (MutablePreferences) this.L$0;
                Preferences.Key key = PreferenceKeys.freeUntil;
                // A null value clears the key; for example null removes freeUntil, while "x"
                // stores "x".
                if (str == null) {
                    preferences.remove(key);
                } else {
                    preferences.set(key, str);
                }
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(PreferenceKeys.selectedServer, str);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Works on a builder, so the result is a new message rather than an edit to the
                // receiver.
                SessionMessage.Builder builder = (SessionMessage.Builder) ((SessionMessage) this.L$0).newBuilder();
                // Throws NullPointerException when $value is null, before anything is edited.
                str.getClass();
                // Gives the builder its own copy of the message before the map inside
                // builder.instance is changed.
                builder.copyOnWrite();
                SessionMessage.mutableMap((SessionMessage) builder.instance).remove(str);
                return builder.build();
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestEvent requestEvent = (RequestEvent) this.L$0;
                // True only when status is REQUEST_SUCCESS or REQUEST_FAILED and requestId equals
                // $value; a success for a different id gives false, as does a matching id that is
                // still pending.
                return Boolean.valueOf(CollectionsKt.listOf(new RequestStatus[]{RequestStatus.REQUEST_SUCCESS, RequestStatus.REQUEST_FAILED}).contains(requestEvent.status) && Intrinsics.areEqual(requestEvent.requestId, str));
        }
    }
}
