/*
 * Writes debug messages under one fixed log tag.
 */
package com.lanlevio.openvpn;

import android.util.Log;

public final class VpnStatusLogger {

    public static void logDebug(String message) {
        // A null message is logged as "null".
        Log.d("VpnStatusLog", String.valueOf(message));
    }
}
