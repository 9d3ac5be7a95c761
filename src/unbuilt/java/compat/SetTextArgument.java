/*
 * Abstract argument type named in AccessibilityActionCompat's set-text entry.
 */
package compat;

import app.util.InternalUtils;

public abstract class SetTextArgument extends InternalUtils {
    protected SetTextArgument() {
        super(0);
    }
}
