/*
 * Runs a suspend body picked by kind as a small state machine. invoke builds a fresh copy through
 * create and starts it, and invokeSuspend resumes at label, which records whether the one
 * suspending restoreTunnel call was made.
 */
package ad.webview;

import com.alsazo.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies chosen by kind. Kind 10 is launched by MainActivity.onResume after the
 * reconcile: a tunnel that should be up (auto-reconnect with a verified session, or the network
 * gate) and is not is restored; VpnManager.restoreTunnel makes every one of those checks.
 */
public final class ActivityTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final int kind;
    /**
     * 0 before the first run and 1 once restoreTunnel has been called; any other value means
     * resume came without invoke.
     */
    public int label;

    public ActivityTaskCoroutine(Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityTaskCoroutine(this.captured, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so separate launches never share a label.
        return ((ActivityTaskCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    // Set before the call, so a resume after suspension takes the label 1 branch
                    // instead of calling restoreTunnel again.
                    this.label = 1;
                    if (((MainActivity) this.captured).vpnSettings.restoreTunnel("MainActivity.onResume", false, this) == suspended) {
                        return suspended;
                    }
                } else if (i == 1) {
                    // A failed result is rethrown here; otherwise the body ends with Unit.
                    ResultKt.throwOnFailure(obj);
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit.INSTANCE;
            }
            default:
                // Only kind 10 has a body here; another kind fails when it first runs, not when it
                // is built.
                throw new IllegalArgumentException("ActivityTaskCoroutine kind " + this.kind + " has no body here");
        }
    }
}
