/*
 * Builds an Intent from a url, package, action and extras map. An empty url with a non-empty
 * package first tries that package's launch intent. If this yields no intent, a fresh Intent is
 * made, with the non-empty package, action and url (as data) set on it. Extras of five simple
 * types are then copied onto whichever intent was chosen.
 */
package ad.webview;

import ads.support.ApplicationContextProvider;
import ads.support.Globals;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import gd.l_2;
import id.a_2;
import java.util.Map;
import java.util.Set;
import sc.k_2;

public final class AppIntentFactory implements IntentFactory {
    public final ApplicationContextProvider contextProvider;

    public AppIntentFactory(ApplicationContextProvider contextProvider) {
        l_2.f(contextProvider, "contextProvider");
        this.contextProvider = contextProvider;
    }

    @Override
    public Intent createIntent(String url, String pack, String action, Map extras) {
        l_2.f(url, "url");
        Intent intent = null;
        if (pack != null) {
            // Only look up the app's launch intent when no URL is given
            String launchPackage = url.length() == 0 && pack.length() > 0 ? pack : null;
            if (launchPackage != null) {
                Object launchIntent;
                try {
                    // The context comes from Globals.applicationContext; a null context or package
                    // manager leaves launchIntent null, as does a package with no launch activity.
                    Context context = Globals.applicationContext;
                    PackageManager packageManager = context != null ? context.getPackageManager() : null;
                    launchIntent = packageManager != null ? packageManager.getLaunchIntentForPackage(launchPackage) : null;
                } catch (Throwable error) {
                    launchIntent = a_2.j(error);
                }
                // A k_2 result becomes null and falls through to the fresh-intent path below; for
                // example url "" and pack "a.b" with no launcher gives a plain Intent with only
                // package a.b set.
                intent = (Intent) (launchIntent instanceof k_2 ? null : launchIntent);
            }
        }
        if (intent == null) {
            intent = new Intent();
            if (pack != null) {
                // Empty strings count as absent here and for action and url, so "" never sets a
                // package, action or data Uri.
                if (!(pack.length() > 0)) {
                    pack = null;
                }
                if (pack != null) {
                    intent.setPackage(pack);
                }
            }
            if (action != null) {
                if (!(action.length() > 0)) {
                    action = null;
                }
                if (action != null) {
                    intent.setAction(action);
                }
            }
            if (!(url.length() > 0)) {
                url = null;
            }
            if (url != null) {
                Uri uri = Uri.parse(url);
                l_2.e(uri, "parse(this)");
                intent.setData(uri);
            }
        }
        if (extras != null) {
            // Keys are cast to String; values of any type other than String, Integer, Boolean,
            // Float and Double, including Long and null, are skipped without error.
            for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(key, ((Number) value).intValue());
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    intent.putExtra(key, ((Number) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra(key, ((Number) value).doubleValue());
                }
            }
        }
        return intent;
    }
}
