package app.display;

/**
 * Both values of openInBrowser do the same work, and create passes the value on unchanged.
 */
public final class OfferwallStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final int openInBrowser;
    public final qd.r_2 scope;

    public OfferwallStartCoroutine(qd.r_2 scope, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.openInBrowser = i;
        this.scope = scope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.openInBrowser) {
            case 0:
                return new OfferwallStartCoroutine(this.scope, continuation, 0);
            default:
                return new OfferwallStartCoroutine(this.scope, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.openInBrowser) {
            case 0:
                OfferwallStartCoroutine offerwallStartCoroutine = (OfferwallStartCoroutine) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The result of invokeSuspend is ignored, so callers always get unit.
                offerwallStartCoroutine.invokeSuspend(unit);
                return unit;
            default:
                OfferwallStartCoroutine offerwallStartCoroutine2 = (OfferwallStartCoroutine) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                offerwallStartCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches need scope to be a kotlinx.coroutines.CompletableJob, or the cast throws ClassCastException.
        switch (this.openInBrowser) {
            case 0:
                id.a_2.I(obj);
                ((kotlinx.coroutines.CompletableJob) this.scope).X(unit);
                return unit;
            default:
                id.a_2.I(obj);
                ((kotlinx.coroutines.CompletableJob) this.scope).X(unit);
                return unit;
        }
    }
}
