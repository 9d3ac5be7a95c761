// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform is
// not served): the part of its ConsentInformation that app/ads4/AdsManager reads, the consent
// status with UMP's status codes.
package com.google.android.ump;

public interface ConsentInformation {
    /** One of the ConsentStatus codes. */
    int getConsentStatus();

    /** UMP's consent status codes. */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }
}
