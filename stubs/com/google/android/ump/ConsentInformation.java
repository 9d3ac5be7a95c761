// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform is
// not served): the part of its ConsentInformation that app/ads4/AdsManager calls: the consent
// status with UMP's status codes, and the update of that status.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** One of the ConsentStatus codes; UNKNOWN until the consent information has been updated. */
    int getConsentStatus();

    /** Brings the consent status up to date and then calls one of the two listeners. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /** UMP's consent status codes. */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }
}
