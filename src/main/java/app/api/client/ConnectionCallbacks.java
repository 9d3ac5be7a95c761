/*
 * Receives connection-established and connection-suspended notifications; suspension carries an
 * int cause.
 */
package app.api.client;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
