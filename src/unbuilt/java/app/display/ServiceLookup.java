/*
 * Lazy factory whose mode picks one service to produce. Modes 0 to 6 resolve a type from the
 * static ServiceProvider.registry: OpportunityAdCache, SessionHolder, StatusCollector,
 * SessionComponents and ClockSource, then Logger for both 5 and 6. Any other mode reads a gateway
 * URL from the app's manifest meta-data and falls back to a built-in default. The source has to
 * match the mode: a ServiceComponent for 0 to 6 and a ComponentContainer otherwise, or the cast
 * throws.
 */
package app.display;

import android.content.Context;

import ad.webview.ClockSource;
import ad.webview.SessionComponents;
import ad.webview.SessionHolder;
import ad.webview.StatusCollector;
import ads.events.ComponentContainer;
import ads.model.GatewayUrl;
import ads.support.Globals;
import app.config.ConfigProvider;
import app.di.ServiceComponent;
import app.di.ServiceKey;
import app.di.ServiceProvider;
import app.identity.OpportunityAdCache;
import app.logging.Logger;

public final class ServiceLookup implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 through 6 select registry lookups; every other value, negative ones included, takes
     * the gateway branch.
     */
    public final int mode;
    public final Object source;

    public ServiceLookup(int i, Object obj) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        String str;
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            // The result of getServiceProvider is discarded in each lookup, and the resolution
            // goes to the static registry instead.
            case 0:
                ((ServiceComponent) obj).getServiceProvider();
                return ServiceProvider.registry.resolve(gd.y_2.a(OpportunityAdCache.class), "");
            case 1:
                ((ServiceComponent) obj).getServiceProvider();
                return ServiceProvider.registry.resolve(gd.y_2.a(SessionHolder.class), "");
            case 2:
                ((ServiceComponent) obj).getServiceProvider();
                return ServiceProvider.registry.resolve(gd.y_2.a(StatusCollector.class), "");
            case 3:
                ((ServiceComponent) obj).getServiceProvider();
                return ServiceProvider.registry.resolve(gd.y_2.a(SessionComponents.class), "");
            case 4:
                ((ServiceComponent) obj).getServiceProvider();
                return ServiceProvider.registry.resolve(gd.y_2.a(ClockSource.class), "");
            case 5:
                ((ServiceComponent) obj).getServiceProvider();
                return ServiceProvider.registry.resolve(gd.y_2.a(Logger.class), "");
            // Mode 6 repeats the Logger lookup of mode 5 exactly.
            case 6:
                ((ServiceComponent) obj).getServiceProvider();
                return ServiceProvider.registry.resolve(gd.y_2.a(Logger.class), "");
            default:
                // Gateway URL from the manifest meta-data, else the default endpoint.
                ConfigProvider configProvider = (ConfigProvider) ((ComponentContainer) obj).get(new ServiceKey(gd.y_2.a(ConfigProvider.class), ""));
                // str2 stays null until a usable value is found, and the fallback is applied only
                // after the try.
                String str2 = null;
                try {
                    // If globals is null, getClass throws NullPointerException, which the catch
                    // turns into the default URL.
                    configProvider.globals.getClass();
                    Context context = Globals.appContext;
                    // With no application context set yet, str stays null and the default is used.
                    if (context != null) {
                        // Flag 128 is PackageManager.GET_META_DATA, which fills metaData; a
                        // missing bundle or package throws, and the catch absorbs it.
                        str = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString("GatewayUrl");
                    } else {
                        str = null;
                    }
                } catch (Exception unused) {
                    str = null;
                }
                // A zero-length value counts as missing and yields the default, while any
                // non-empty value is used unchanged.
                if (str != null) {
                    if (str.length() > 0) {
                        str2 = str;
                    }
                    if (str2 == null) {
                        str2 = "https://gateway.unityads.unity3d.com/v1";
                    }
                } else {
                    str2 = "https://gateway.unityads.unity3d.com/v1";
                }
                return new GatewayUrl(str2);
        }
    }
}
