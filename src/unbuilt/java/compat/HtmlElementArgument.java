/*
 * Abstract argument type named in AccessibilityActionCompat's action entries.
 */
package compat;

import app.util.InternalUtils;

public abstract class HtmlElementArgument extends InternalUtils {
    protected HtmlElementArgument() {
        super(0);
    }
}
