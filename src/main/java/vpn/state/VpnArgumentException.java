/*
 * An IllegalArgumentException that also carries the VpnCreationError behind the failure, so
 * callers can read the structured error.
 */
package vpn.state;

public final class VpnArgumentException extends IllegalArgumentException {
    public final VpnCreationError error;

    public VpnArgumentException(VpnCreationError creationError, String message,
                                Throwable cause) {
        super(message, cause);
        P3.k_2.f(message, "message");
        error = creationError;
    }
}
