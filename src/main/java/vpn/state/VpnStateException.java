/*
 * An IllegalStateException that carries the VpnCreationError behind a failed creation, with a
 * package lookup failure as its cause.
 */
package vpn.state;

import android.content.pm.PackageManager;

public final class VpnStateException extends IllegalStateException {
    public final VpnCreationError error;

    public VpnStateException(VpnCreationError creationError, String message,
                             PackageManager.NameNotFoundException cause) {
        super(message, cause);
        P3.k_2.f(message, "message");
        error = creationError;
    }
}
