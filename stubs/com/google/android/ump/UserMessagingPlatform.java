// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform is
// not served): where the app gets its ConsentInformation. It answers as UMP does on a device for
// which no consent form is configured: consent is not required.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation NOT_REQUIRED = () -> ConsentInformation.ConsentStatus.NOT_REQUIRED;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return NOT_REQUIRED;
    }
}
