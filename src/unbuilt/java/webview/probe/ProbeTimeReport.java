/*
 * Sends one analytics event, native_webview_probe_time, which carries the mode's context and the
 * start time. It is built as a two-argument suspend lambda. invoke builds a fresh copy through
 * create for the given continuation, runs that copy's body at once with Unit, and returns Unit,
 * because the body never suspends.
 */
package webview.probe;

import results.ResultKt;

import analytics.AnalyticsEvents;

import tasks.CoroutineScope;

import lang.Unit;

import functions.Function2;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

public final class ProbeTimeReport extends SuspendLambda implements Function2 {

    public final ProbeState mode;

    public final double startTime;

    public ProbeTimeReport(ProbeState mode, double startTime, Continuation $completion) {
        super(2, $completion);
        this.mode = mode;
        this.startTime = startTime;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The scope argument is ignored, so the copy keeps only mode, startTime and the new
        // continuation.
        return new ProbeTimeReport(mode, startTime, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProbeTimeReport report = (ProbeTimeReport) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, and invoke returns Unit in every case.
        report.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here, before any event is sent.
        ResultKt.throwOnFailure(result);
        AnalyticsEvents.sendEvent(
                this.mode.context,
                "native_webview_probe_time",
                Double.valueOf(this.startTime),
                null,
                null,
                null,
                null,
                null,
                252
        );
        return Unit.INSTANCE;
    }
}
