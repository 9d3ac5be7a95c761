/*
 * Wraps the webview configuration data store passed to the constructor and exposes it as the store
 * field.
 */
package talnetix;

public final class WebViewConfigHolder {
    public final m3.f_2 store;

    public WebViewConfigHolder(m3.f_2 webviewConfigurationStore) {
        gd.l_2.f(webviewConfigurationStore, "webviewConfigurationStore");
        this.store = webviewConfigurationStore;
    }
}
