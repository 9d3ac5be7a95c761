/*
 * Decorates another IntentFactory: the delegate builds the intent from the unchanged arguments,
 * then the stored flags are added to that intent.
 */
package ad.webview;

import android.content.Intent;
import gd.l_2;
import java.util.Map;

public final class FlaggedIntentFactory implements IntentFactory {
    public final IntentFactory delegate;
    public final int flags;

    public FlaggedIntentFactory(IntentFactory delegate, int flags) {
        this.delegate = delegate;
        this.flags = flags;
    }

    @Override
    public Intent createIntent(String url, String pack, String action, Map extras) {
        l_2.f(url, "url");
        Intent baseIntent = delegate.createIntent(url, pack, action, extras);
        // Zero means no flags; addFlags ORs these bits onto any the delegate already set.
        if (flags != 0) {
            baseIntent.addFlags(flags);
        }
        return baseIntent;
    }
}
