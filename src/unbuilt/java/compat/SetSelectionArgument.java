/*
 * Abstract argument type named in AccessibilityActionCompat's set-selection entry.
 */
package compat;

import app.util.InternalUtils;

public abstract class SetSelectionArgument extends InternalUtils {
    protected SetSelectionArgument() {
        super(0);
    }
}
