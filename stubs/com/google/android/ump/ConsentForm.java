// Stand-in for Google's User Messaging Platform (not served): the listener through which a consent
// form reports that it closed (null) or failed (the error).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
