/*
 * Holds six collaborators fixed at construction: an application context provider, a cached asset
 * provider, a RenderGoneContinuation, two v_2 values given as main and default dispatchers, and a
 * diagnostic event sender. Nothing is derived, and the fields are final and public, so users read
 * them directly.
 */
package ad.webview;

import ads.support.ApplicationContextProvider;
import gd.l_2;
import qd.v_2;

public final class WebViewErrorDependencies {
    public final ApplicationContextProvider contextProvider;
    public final CachedAssetProvider getCachedAsset;
    public final RenderGoneContinuation sendWebViewClientErrorDiagnostics;
    public final v_2 mainDispatcher;
    public final v_2 defaultDispatcher;
    public final DiagnosticEventSender sendDiagnosticEvent;

    public WebViewErrorDependencies(
            ApplicationContextProvider contextProvider,
            CachedAssetProvider getCachedAsset,
            RenderGoneContinuation sendWebViewClientErrorDiagnostics,
            v_2 mainDispatcher,
            v_2 defaultDispatcher,
            DiagnosticEventSender sendDiagnosticEvent
    ) {
        // All six arguments go through l_2.f, each labelled with its parameter name, before any
        // field is assigned.
        l_2.f(contextProvider, "contextProvider");
        l_2.f(getCachedAsset, "getCachedAsset");
        l_2.f(sendWebViewClientErrorDiagnostics, "sendWebViewClientErrorDiagnostics");
        l_2.f(mainDispatcher, "mainDispatcher");
        l_2.f(defaultDispatcher, "defaultDispatcher");
        l_2.f(sendDiagnosticEvent, "sendDiagnosticEvent");
        this.contextProvider = contextProvider;
        this.getCachedAsset = getCachedAsset;
        this.sendWebViewClientErrorDiagnostics = sendWebViewClientErrorDiagnostics;
        this.mainDispatcher = mainDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.sendDiagnosticEvent = sendDiagnosticEvent;
    }
}
