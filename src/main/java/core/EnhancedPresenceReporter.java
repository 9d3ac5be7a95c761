package core;

import com.alsazo.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies chosen by kind. Kind 1 is launched by MainActivity.onResume: the VPN manager's
 * view of the tunnel is brought in line with the sing-box runtime, which may have changed while
 * the activity was away.
 */
public final class EnhancedPresenceReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final int kind;

    public EnhancedPresenceReporter(Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnhancedPresenceReporter(this.captured, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnhancedPresenceReporter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 1:
                ResultKt.throwOnFailure(obj);
                ((MainActivity) this.captured).vpnSettings.reconcileSingBox("MainActivity.onResume");
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("EnhancedPresenceReporter kind " + this.kind + " has no body here");
        }
    }
}
