package ads.support;

import android.content.Context;

/**
 * Hands out the application context the SDK was given (Globals.appContext); null until then.
 */
public final class ApplicationContextProvider {
    public Context get() {
        return Globals.appContext;
    }
}
