/*
 * Abstract argument type named in AccessibilityActionCompat's set-progress entry.
 */
package compat;

import app.util.InternalUtils;

public abstract class SetProgressArgument extends InternalUtils {
    protected SetProgressArgument() {
        super(0);
    }
}
