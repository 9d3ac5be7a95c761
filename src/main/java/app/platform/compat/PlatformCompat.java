/*
 * Static one-line wrappers over Android framework calls: async Handler creation, the long package
 * version code, Icon accessors, DisplayCutout safe insets and a notification action's semantic
 * action. The Icon methods take Object and cast, so passing anything other than an
 * android.graphics.drawable.Icon throws ClassCastException.
 */
package app.platform.compat;

import android.app.Notification;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;

public abstract class PlatformCompat {
    /**
     * Handler.createAsync posts asynchronous messages, which are not held back by synchronization
     * barriers on the looper.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static int getIconResId(Object obj) {
        Icon icon = (Icon) obj;
        return icon.getResId();
    }

    public static String getIconResPackage(Object obj) {
        Icon icon = (Icon) obj;
        return icon.getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getIconType(Object obj) {
        return ((Icon) obj).getType();
    }

    public static Uri getIconUri(Object obj) {
        return ((Icon) obj).getUri();
    }

    /**
     * Sets the semantic action to 0, the value meaning no semantic action.
     */
    public static void clearSemanticAction(Notification.Action.Builder builder) {
        builder.setSemanticAction(0);
    }
}
