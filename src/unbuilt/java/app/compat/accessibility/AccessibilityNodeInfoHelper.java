/*
 * Static pass-throughs to AccessibilityNodeInfo and Bundle calls that exist only from Android 13
 * (API 33), so callers must check the API level first.
 */
package app.compat.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoHelper {
    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static Object getParcelableCompat(String str, Bundle bundle) {
        // The class-typed lookup returns null when the key is missing, maps to null, or holds
        // another type.
        return bundle.getParcelable(str, e.a_2.class);
    }
}
