package ad.webview;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import text.input.EventCollector;

import tracking.ConversionTracker;

/**
 * Suspend lambda with bodies chosen by kind, each over the captured object. Kind 2, launched by
 * UnblockApp once Firebase Analytics is set up, watches the VPN state for the ConversionTracker
 * and logs each connect through EventCollector kind 8.
 */
public final class CaptureSendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final int kind;
    public int label;

    public CaptureSendAction(Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaptureSendAction(this.captured, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CaptureSendAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 2: {
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    ConversionTracker tracker = (ConversionTracker) this.captured;
                    this.label = 1;
                    // The state flow never completes: collecting lasts until the tracker's scope
                    // is cancelled.
                    if (tracker.vpnManager.getState().collect(new EventCollector(8, tracker), this) == suspended) {
                        return suspended;
                    }
                } else if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                throw new KotlinNothingValueException();
            }
            default:
                throw new IllegalArgumentException("CaptureSendAction kind " + this.kind + " has no body here");
        }
    }
}
