package app.navigation;

import ad.webview.BannerState;
import app.display.AdWebBridge;
import app.identity.DataSource;
import jobs.ActiveRequest;
import jobs.KeepAliveJob;
import kotlin.Unit;
import ui.UiHelpers;
import webview.SessionState;

/**
 * NavHostAction's kinds other than 0 and 1, moved here as they stood: R8 had merged this lambda of the
 * bundled ad SDK's renamed internals into NavHostAction. It decides whether a keep-alive job is
 * cancelled.
 */
public final class KeepAliveCancelAction implements kotlin.jvm.functions.Function1 {
    public final Object first;
    public final Object second;
    public final Object third;

    public KeepAliveCancelAction(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        SessionState session = (SessionState) this.first;
        AdWebBridge adWebBridge = (AdWebBridge) this.second;
        ActiveRequest keepAliveJob = (KeepAliveJob) this.third;
        Throwable th2 = (Throwable) obj;
        // Cancels when the setting is off, there is no bridge, the bridge is a
        // BannerState, or it is not done; the job survives only if all four pass. The null
        // check runs before isDone, so isDone never gets null.
        if (!((DataSource) session.source).config().settings().isEnabled() || adWebBridge == null || adWebBridge instanceof BannerState || !UiHelpers.isDone(adWebBridge)) {
            keepAliveJob.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
