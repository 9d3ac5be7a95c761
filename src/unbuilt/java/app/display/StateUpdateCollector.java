/*
 * Two suspend lambdas share one class, chosen by kind and both bound to a DisplayRecovery owner.
 * Kind 0 tests an OpportunityEvent and returns whether it is an OpportunityWithMap for the owner's
 * opportunityId. Any other kind records OfferwallShown updates into owner.backgroundedAt. create
 * copies the lambda with the given value, and invoke runs that copy with Unit.
 */
package app.display;

import android.os.SystemClock;

import checks.Intrinsics;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.SuspendFunction2;
import id.ResultKt;

import java.util.concurrent.atomic.AtomicLong;

public final class StateUpdateCollector extends SuspendLambda implements SuspendFunction2 {
    public Object value;
    public final int kind;
    public final DisplayRecovery owner;

    public StateUpdateCollector(DisplayRecovery owner, Continuation continuation, int id) {
        super(2, continuation);
        this.kind = id;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0 -> {
                StateUpdateCollector lambda = new StateUpdateCollector(owner, continuation, 0);
                lambda.value = obj;
                return lambda;
            }
            default -> {
                StateUpdateCollector lambda = new StateUpdateCollector(owner, continuation, 1);
                lambda.value = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0 -> {
                // Kind 0 returns the Boolean from invokeSuspend, while the other kind discards it
                // and returns Unit.
                return ((StateUpdateCollector) this.create((OpportunityEvent) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
            }
            default -> {
                StateUpdateCollector lambda = (StateUpdateCollector) this.create((OfferwallShown) obj, (Continuation) obj2);
                Unit result = Unit.INSTANCE;
                lambda.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0 -> {
                ResultKt.checkFailure(obj);
                OpportunityEvent event = (OpportunityEvent) this.value;
                return event instanceof OpportunityWithMap
                        && Intrinsics.areEqual(event.opportunityId, owner.opportunityId);
            }
            default -> {
                AtomicLong backgroundedAt = owner.backgroundedAt;
                ResultKt.checkFailure(obj);
                boolean inForeground = ((OfferwallShown) this.value).foreground;
                // A foreground update clears the timestamp to 0, while a background update sets it
                // only if it is still 0, so the first background time is kept. For example,
                // background updates at 5000 ms and then 7000 ms leave 5000, and a foreground
                // update resets it.
                if (inForeground) {
                    backgroundedAt.set(0L);
                } else {
                    backgroundedAt.compareAndSet(0L, SystemClock.elapsedRealtime());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
