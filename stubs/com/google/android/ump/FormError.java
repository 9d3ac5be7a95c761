// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform is
// not served): the error that a consent form reports, as app/ads4/ConsentFormCallback reads it.
package com.google.android.ump;

public class FormError {
    private final String message;

    /** errorCode is one of UMP's form error codes; only the message is read here. */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
