/*
 * Exposes onSuccess to page JavaScript through @JavascriptInterface, and each call completes the
 * held ProbeResultSink with Unit.
 */
package webview.probe;

import android.webkit.JavascriptInterface;

import tasks.ProbeResultSink;

import lang.Unit;

public final class JsSuccessBridge {

    public final ProbeResultSink callback;

    public JsSuccessBridge(ProbeResultSink callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public final void onSuccess() {
        this.callback.succeed(Unit.INSTANCE);
    }
}
