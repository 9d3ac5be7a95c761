/*
 * Holds one shared, mutable application Context in a process-wide singleton instance.
 */
package omid;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();

    public Context appContext;
}
