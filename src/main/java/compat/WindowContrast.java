/*
 * Static helpers on a Window: one stops enforcing status-bar contrast, the other enforces
 * navigation-bar contrast.
 */
package compat;

import android.view.Window;

public abstract class WindowContrast {
    public static void clearStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
