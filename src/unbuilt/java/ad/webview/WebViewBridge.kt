/*
 * Wraps a web view source in a ProcessOwner and exposes that object to the page's JavaScript as
 * "webviewbridge", returning the same object to the caller.
 */
package ad.webview

import app.display.ProcessOwner
import display.WebViewContainer
import app.display.WebViewSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import log.Logger

class WebViewBridge(
    val dispatcher: CoroutineDispatcher,
    val sendDiagnosticEvent: ClockSource,
    val logger: Logger
) {

    /**
     * Builds the owner from this bridge's fields plus the given source and scope; the source must
     * also be a WebViewContainer, or the cast throws ClassCastException and nothing is registered.
     */
    suspend fun startWebViewBridge(webViewSource: WebViewSource, continuationHelper: CoroutineScope) : ProcessOwner {
        val container = ProcessOwner(dispatcher, webViewSource, continuationHelper, sendDiagnosticEvent, logger)
        (webViewSource as WebViewContainer)
            .addJavascriptInterface(container, "webviewbridge")
        return container
    }


}
