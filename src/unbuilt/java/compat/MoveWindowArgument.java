/*
 * Abstract argument type named in AccessibilityActionCompat's move-window entry.
 */
package compat;

import app.util.InternalUtils;

public abstract class MoveWindowArgument extends InternalUtils {
    protected MoveWindowArgument() {
        super(0);
    }
}
