/*
 * Stand-in for the OpenVPN 3 core's Java binding (net.openvpn.ovpn3): how a session ended. See
 * ClientAPI_OpenVPNClient.
 */
package net.openvpn.ovpn3;

/** The end of connect(): an error with its message, or a clean stop. */
public class ClientAPI_Status {
    private final boolean error;
    private final String message;

    ClientAPI_Status(boolean error, String message) {
        this.error = error;
        this.message = message;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
