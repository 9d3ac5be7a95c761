/*
 * Receives the UMP form or update result, logs the error message if there is one, and always
 * passes the consent information to applyConsent with a reason for the log.
 */
package app.ads4;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

import com.google.android.ump.FormError;

public final class ConsentFormCallback {
    public final AdsManager manager;
    public final ConsentInformation consentForm;

    public ConsentFormCallback(AdsManager manager, ConsentInformation consentForm) {
        this.manager = manager;
        this.consentForm = consentForm;
    }

    public final void onConsentFormResult(FormError result) {
        if (result != null) {
            Log.w(AdsManager.TAG, "Consent form: " + result.getMessage());
        }
        String reason = (result != null) ? "form error" : "form done";
        manager.applyConsent(consentForm, reason);
    }
}
