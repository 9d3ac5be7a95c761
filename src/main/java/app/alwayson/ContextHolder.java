/*
 * Wraps a Context; AlwaysOnStores passes the application context through it.
 */
package app.alwayson;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
