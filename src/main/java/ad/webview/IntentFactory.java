/*
 * Declares how to build an Android Intent from an action, package, data and extras.
 */
package ad.webview;

import android.content.Intent;

import java.util.Map;

public interface IntentFactory {
   Intent createIntent(String action, String packageName, String data, Map extras);
}
