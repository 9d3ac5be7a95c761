/*
 * Abstract argument type named in AccessibilityActionCompat's scroll-to-position entry.
 */
package compat;

import app.util.InternalUtils;

public abstract class ScrollToPositionArgument extends InternalUtils {
    protected ScrollToPositionArgument() {
        super(0);
    }
}
