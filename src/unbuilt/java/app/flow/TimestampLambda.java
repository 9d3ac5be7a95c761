/*
 * Packs three suspend lambdas that share one captured long: case 0 stores it as paywallShownAt
 * inside a DataStore edit, and cases 1 and 2 both record it on the holder's LatencyProbe. create
 * makes a copy with its receiver in L$0, invoke runs that copy and always returns Unit, and
 * invokeSuspend switches on $arity to run the body without suspending.
 */
package app.flow;

import androidx.datastore.preferences.core.MutablePreferences;

import app.ads.coroutine.LatencyProbe;
import app.ads.coroutine.ProbeHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TimestampLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver for this run, either MutablePreferences or ProbeHolder; only copies made by create
     * have it set.
     */
    public Object L$0;
    /**
     * Chooses the body: 0 and 1 select their own case, and any other value behaves as 2 because
     * create rewrites the default to 2.
     */
    public final int $arity;
    /**
     * The captured number, written as a timestamp in case 0 and recorded as a probe value in cases
     * 1 and 2.
     */
    public final long $value;

    public TimestampLambda(long j, Continuation continuation, int i) {
        super(2, continuation);
        this.$arity = i;
        this.$value = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh copy with the same value and selector and stores the receiver there, so
        // the shared instance is never changed.
        switch (this.$arity) {
            case 0:
                TimestampLambda timestampLambda = new TimestampLambda(this.$value, continuation, 0);
                timestampLambda.L$0 = obj;
                return timestampLambda;
            case 1:
                TimestampLambda timestampLambda2 = new TimestampLambda(this.$value, continuation, 1);
                timestampLambda2.L$0 = obj;
                return timestampLambda2;
            default:
                TimestampLambda timestampLambda3 = new TimestampLambda(this.$value, continuation, 2);
                timestampLambda3.L$0 = obj;
                return timestampLambda3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch discards the body's result and returns Unit.
        switch (this.$arity) {
            case 0:
                TimestampLambda copy = (TimestampLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                copy.invokeSuspend(unit);
                return unit;
            case 1:
                TimestampLambda copy2 = (TimestampLambda) create((ProbeHolder) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                copy2.invokeSuspend(unit2);
                return unit2;
            default:
                TimestampLambda copy3 = (TimestampLambda) create((ProbeHolder) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                copy3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$arity;
        Unit unit = Unit.INSTANCE;
        long j = this.$value;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before the preference is
                // written.
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(PreferenceKeys.paywallShownAt, new Long(j));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ProbeHolder probeHolder = (ProbeHolder) this.L$0;
                LatencyProbe latencyProbe = probeHolder.probe;
                // Passes the probe, its current samples list and the value, with 1 as the final
                // argument; the default branch does exactly the same.
                LatencyProbe.record(latencyProbe, latencyProbe.samples, j, 1);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ProbeHolder probeHolder2 = (ProbeHolder) this.L$0;
                LatencyProbe latencyProbe2 = probeHolder2.probe;
                LatencyProbe.record(latencyProbe2, latencyProbe2.samples, j, 1);
                return unit;
        }
    }
}
