package androidx.lifecycle;

import android.content.Context;

import diagnostics.DiagnosticsLog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda with bodies chosen by kind. Kind 6, launched by DiagnosticsLog.log on its IO
 * scope, writes one timestamped line to the diagnostics files.
 */
public final class q_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public q_2(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new q_2(this.first, this.second, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((q_2) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 6:
                ResultKt.throwOnFailure(obj);
                // first is the context, second the line; a failed write is only logged.
                DiagnosticsLog.writeDiagnostics((Context) this.first, (String) this.second);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("q_2 kind " + this.kind + " has no body here");
        }
    }
}
