/*
 * A two-argument suspend lambda that runs one action on the holder's webView. Kind 0 evaluates
 * script as JavaScript with no result callback, and any other kind loads script as a URL. create
 * copies the lambda with the same owner and script, and invoke builds such a copy and runs its
 * body once with Unit.
 */
package app.display;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.SuspendFunction2;
import id.ResultKt;
import scope.ContinuationHelper;

public final class EvaluateScriptCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int kind;
    public final AdViewHolder owner;
    public final String script;

    public EvaluateScriptCoroutine(AdViewHolder adViewHolder, String str, Continuation continuation, int id) {
        super(2, continuation);
        this.kind = id;
        this.owner = adViewHolder;
        this.script = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 is copied as kind 1, which invokeSuspend handles the same way.
        switch (this.kind) {
            case 0 -> {
                String str = this.script;
                return new EvaluateScriptCoroutine(this.owner, str, continuation, 0);
            }
            default -> {
                String str = this.script;
                return new EvaluateScriptCoroutine(this.owner, str, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContinuationHelper coroutineScope = (ContinuationHelper) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0 -> {
                EvaluateScriptCoroutine coroutine =
                        (EvaluateScriptCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The value from invokeSuspend is dropped and Unit is returned instead; both
                // branches of this switch do the same steps.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default -> {
                EvaluateScriptCoroutine coroutine =
                        (EvaluateScriptCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0 -> {
                // checkFailure is applied to the incoming result before any WebView call.
                ResultKt.checkFailure(obj);
                this.owner.webView.evaluateJavascript(this.script, null);
                return Unit.INSTANCE;
            }
            default -> {
                ResultKt.checkFailure(obj);
                this.owner.webView.loadUrl(this.script);
                return Unit.INSTANCE;
            }
        }
    }
}
