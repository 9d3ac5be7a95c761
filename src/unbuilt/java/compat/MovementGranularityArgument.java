/*
 * Abstract argument type named in AccessibilityActionCompat's granularity entries.
 */
package compat;

import app.util.InternalUtils;

public abstract class MovementGranularityArgument extends InternalUtils {
    protected MovementGranularityArgument() {
        super(0);
    }
}
