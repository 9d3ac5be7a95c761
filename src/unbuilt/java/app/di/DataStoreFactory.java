/*
 * Supplies one of two proto-file-backed data stores, chosen by the index fixed at construction:
 * index 0 yields the store over "webview_config.pb", and any other index the store over
 * "glinfo.pb". Both branches read the application context from Globals and throw
 * IllegalStateException if it has not been set.
 */
package app.di;

import android.content.Context;

import ads.support.ApplicationContextProvider;
import ads.support.Globals;

public final class DataStoreFactory implements fd.a_2 {
    public final ApplicationContextProvider contextProvider;
    public final int index;

    public DataStoreFactory(ApplicationContextProvider applicationContextProvider, int n) {
        this.index = n;
        this.contextProvider = applicationContextProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                Context context = Globals.applicationContext;
                if (context == null) {
                    throw new IllegalStateException("GlInfoDataStore: ApplicationContext not initialized");
                }
                return id.a_2.J(context, "glinfo.pb");
            }
            // Case 0 has no body, so it breaks out of the switch and falls to the webview-config
            // code below; only non-zero indices take the default branch.
            case 0: 
        }
        Context context = Globals.applicationContext;
        if (context == null) {
            throw new IllegalStateException("WebViewConfigDataStore: ApplicationContext not initialized");
        }
        return id.a_2.J(context, "webview_config.pb");
    }
}
