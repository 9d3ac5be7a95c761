/*
 * Lazy lookups run against a FullScreenWebViewDisplay. Selector 0 fetches the cached ad response
 * for the display's opportunity id. Any other value resolves the current session from the
 * display's session repository.
 */
package app.display;

import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.util.UUID;

import ads.model.ResponseHolder;
import app.identity.OpportunityAdCache;
import app.identity.SessionRepositoryImpl;
import app.session.SessionState_AndroidKt;

public final class DisplayProvider implements fd.a_2 {
    public final FullScreenWebViewDisplay display;
    public final int openInBrowser;

    public DisplayProvider(FullScreenWebViewDisplay fullScreenWebViewDisplay, int i) {
        this.openInBrowser = i;
        this.display = fullScreenWebViewDisplay;
    }

    @Override
    public final Object invoke() {
        Object adObject;
        int i = this.openInBrowser;
        FullScreenWebViewDisplay fullScreenWebViewDisplay = this.display;
        switch (i) {
            case 0:
                int i2 = FullScreenWebViewDisplay.C;
                // A new lazy is built on each call, wrapping ServiceLookup mode 0, which resolves
                // the OpportunityAdCache from the service registry once getValue runs just below.
                sc.f_2 lazy = he.l_2.G(sc.g_2.NONE, new ServiceLookup(0, fullScreenWebViewDisplay));
                try {
                    OpportunityAdCache cache = (OpportunityAdCache) lazy.getValue();
                    // A malformed id in t makes UUID.fromString throw IllegalArgumentException,
                    // which ends in the catch below just like a failure inside the cache.
                    UUID fromString = UUID.fromString(fullScreenWebViewDisplay.t);
                    gd.l_2.e(fromString, "fromString(...)");
                    adObject = cache.getAdObject(SessionState_AndroidKt.fromUuid(fromString));
                } catch (Throwable th) {
                    adObject = id.a_2.j(th);
                }
                // A failed lookup yields null.
                return (ResponseHolder) (adObject instanceof sc.k_2 ? null : adObject);
            default:
                // Field z is read as a lazy holding a SessionRepositoryImpl, and resolve is called
                // on its current session on every invocation.
                return ((SessionRepositoryImpl) ((sc.f_2) fullScreenWebViewDisplay.z).getValue()).getSession().resolve();
        }
    }
}
