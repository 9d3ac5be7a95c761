/*
 * Static pass-throughs to three Android calls: starting a foreground service, creating a bitmap
 * with an explicit color space, and registering the unlock receiver with flags.
 */
package app.vpn.alwayson;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class ContextCompatHelpers {

    public static void startForegroundServiceCompat(
            final Context context,
            final Intent intent
    ) {
        // The started service must call startForeground soon after this, or the platform raises an
        // error for it.
        context.startForegroundService(intent);
    }

    public static Bitmap createBitmapCompat(
            final int width,
            final int height,
            final Bitmap.Config config,
            final boolean hasAlpha,
            final ColorSpace colorSpace
    ) {
        return Bitmap.createBitmap(
                null,
                width,
                height,
                config,
                hasAlpha,
                colorSpace
        );
    }

    public static void registerReceiverCompat(
            final Context context,
            final UserUnlockedReceiver broadcastReceiver,
            final IntentFilter intentFilter
    ) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not
        // delivered, while protected system broadcasts such as USER_UNLOCKED still arrive.
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
