/*
 * Checked exception whose message is built from a Google Play services Status, from a VpnError's
 * code and message, or from plain text.
 */
package app.vpn.protocol;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
        // A null status message becomes empty text, so the result is still the code followed by a
        // colon and a space.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
    }

    public StatusException(VpnError vpnError, Throwable cause) {
        super("VPN error " + vpnError.getCode() + ": " + vpnError.getMessage(), cause);
    }

    public StatusException(String message) {
        super(message);
    }

    public StatusException(String message, Throwable cause) {
        super(message, cause);
    }
}
