/*
 * Holds the resumable state of a ProbeState.run call for the given mode: the resume result, a step
 * label, saved state, the WebView and a start time.
 */
package webview.probe;

import android.webkit.WebView;

import continuations.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object savedState;

    public WebView webView;

    public long startTime;

    public final ProbeState mode;

    public ProbeContinuation(ProbeState mode, ContinuationImpl $completion) {
        super($completion);
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set on each resume, while the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return ProbeState.run(this.mode, this);
    }
}
