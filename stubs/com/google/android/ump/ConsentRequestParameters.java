// Stand-in for Google's User Messaging Platform (not served): the parameters of a consent-info
// update, built as app/ads4/AdsManager builds them (no settings).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
