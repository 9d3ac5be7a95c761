/*
 * Two static forwards to ContextCompat: one checks a permission and one registers a broadcast
 * receiver.
 */
package z2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * AndroidX core's ContextCompat under the name that the decompiled files call it by.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as checkSelfPermission does.
     */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Intent c(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, int flags) {
        // The scheduler handler is fixed at null, so broadcasts are delivered on the main thread.
        return ContextCompat.registerReceiver(context, receiver, filter, broadcastPermission, null, flags);
    }
}
