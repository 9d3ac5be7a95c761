/*
 * Exception carrying a Play services Status, via the app's StatusException.
 */
package app.api.client;

import app.vpn.protocol.StatusException;

import com.google.android.gms.common.api.Status;

public final class ApiStatusResult extends StatusException {
    public ApiStatusResult(Status status) {
        super(status);
    }
}
