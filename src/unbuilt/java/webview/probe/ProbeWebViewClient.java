/*
 * Turns WebView load failures into a failed probe. Each handled error stores a message in
 * errorHolder and then fails the ProbeResultSink with a RuntimeException carrying the same text.
 * Three paths lead there: the older error callback with an error code, loss of the render process,
 * and resource errors, of which only main-frame ones count.
 */
package webview.probe;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jvm.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

import tasks.ProbeResultSink;

public final class ProbeWebViewClient extends WebViewClient {

    /**
     * Holds the latest failure message, so a later error overwrites an earlier one.
     */
    public final AtomicReference<String> errorHolder;

    public final ProbeResultSink continuation;

    public ProbeWebViewClient(AtomicReference<String> errorHolder, ProbeResultSink continuation) {
        super();
        this.errorHolder = errorHolder;
        this.continuation = continuation;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
        // The message is stored before the sink fails, so anything that reads errorHolder after
        // the failure already sees it.
        this.errorHolder.set(description);
        RuntimeException exception = new RuntimeException(description);
        this.continuation.fail(exception);
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.errorHolder.set("render_process_gone");
        RuntimeException exception = new RuntimeException("render_process_gone");
        this.continuation.fail(exception);
        // Returning true tells the WebView that the app handled the renderer loss, so the app
        // process is not killed along with it.
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        // Failures of subresources such as images or scripts are ignored, so they do not fail the
        // probe.
        if (request.isForMainFrame()) {
            // getDescription returns a CharSequence, hence the toString.
            String message = error.getDescription().toString();
            this.errorHolder.set(message);
            RuntimeException exception = new RuntimeException(message);
            this.continuation.fail(exception);
        }
    }
}
