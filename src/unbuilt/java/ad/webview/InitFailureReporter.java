/*
 * Reports an initialization failure caused by a missing application context. It logs an error,
 * builds a diagnostic request through BillingLogger and hands that request to
 * AdSessionManager.track. The request is built before tracking, and app_active is read from
 * AppForegroundObserver at the moment of the call.
 */
package ad.webview;

import ads.events.DiagnosticEventRequest;
import ads.events.DiagnosticEventType;
import ads.model.InitRequestType;
import talnetix.AppForegroundObserver;
import app.ads.BillingLogger;
import app.identity.AdSessionManager;
import devicelog.ErrorLogger;
import gd.l_2;
import sc.i_2;
import tc.y_2;

public final class InitFailureReporter {
    public final AdSessionManager diagnosticEventRepository;
    public final BillingLogger getDiagnosticEventRequest;
    public final AppForegroundObserver lifecycleDataSource;

    public InitFailureReporter(
            AdSessionManager diagnosticEventRepository,
            BillingLogger getDiagnosticEventRequest,
            AppForegroundObserver lifecycleDataSource) {
        l_2.f(diagnosticEventRepository, "diagnosticEventRepository");
        l_2.f(getDiagnosticEventRequest, "getDiagnosticEventRequest");
        l_2.f(lifecycleDataSource, "lifecycleDataSource");
        this.diagnosticEventRepository = diagnosticEventRepository;
        this.getDiagnosticEventRequest = getDiagnosticEventRequest;
        this.lifecycleDataSource = lifecycleDataSource;
    }

    public final void reportInitFailure(boolean newApi) {
        ErrorLogger.logError("Unity Ads SDK initialization failed: Application context is not set.");
        // Six i_2 tags go through y_2.a0: operation, reason context_null, source api and is_retry
        // false are fixed, while new_api and app_active are added as text, so newApi true yields
        // "true". The numeric value is 0.0 and every other optional slot is null.
        DiagnosticEventRequest request = this.getDiagnosticEventRequest.createRequest(
            DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_INITIALIZATION_FAILURE_TIME,
            null, y_2.a0(new i_2[] {
                new i_2("operation", InitRequestType.INITIALIZATION.toString()),
                new i_2("reason", "context_null"),
                new i_2("source", "api"),
                new i_2("is_retry", "false"),
                new i_2("new_api", String.valueOf(newApi)),
                new i_2("app_active", String.valueOf(this.lifecycleDataSource.isAppActive()))
            }), null, Double.valueOf(0.0), null, null, null, null, null, null
        );
        this.diagnosticEventRepository.track(request);
    }
}
