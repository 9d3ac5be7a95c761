// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform is
// not served): where the app gets its ConsentInformation and has the consent form shown. It answers
// as UMP does on a device for which no consent form is configured: the status is UNKNOWN until an
// update, which finds consent not required; no form is needed, so the form listener hears "closed".
// Listeners are called on the main thread, as UMP calls them.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final StandInConsentInformation INFORMATION = new StandInConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    /** UMP shows a form only where consent is required; here it never is, so the form is done at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        private volatile int status = ConsentStatus.UNKNOWN;

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            status = ConsentStatus.NOT_REQUIRED;
            MAIN.post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }
}
