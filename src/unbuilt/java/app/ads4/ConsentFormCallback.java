package app.ads4;

import android.util.Log;

import app.home.RefreshContinuation;

import consentform.ConsentFormResult;

public final class ConsentFormCallback {
    public final AdsManager manager;
    public final RefreshContinuation consentForm;

    public ConsentFormCallback(AdsManager manager, RefreshContinuation consentForm) {
        this.manager = manager;
        this.consentForm = consentForm;
    }

    /**
     * A non-null result means the form failed; consent is applied either way, so a form error
     * still lets Unity initialize.
     */
    public final void onConsentFormResult(ConsentFormResult result) {
        if (result != null) {
            Log.w(AdsManager.TAG, "Consent form: " + result.error);
        }
        String reason = (result != null) ? "form error" : "form done";
        manager.applyConsent(consentForm, reason);
    }
}
