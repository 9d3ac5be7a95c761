/*
 * Keeps a context provider together with a LazyContext built by UiHelpers.toCallbackRecord from
 * that provider and a TaggedFunction0 bound to this object.
 */
package talnetix;

import ads.support.ApplicationContextProvider;
import ads.support.LazyContext;
import app.flow.TaggedFunction0;
import ui.UiHelpers;

public final class DeferredProvider {
    public final ApplicationContextProvider contextProvider;
    public final LazyContext lazyValue;

    public DeferredProvider(ApplicationContextProvider contextProvider) {
        gd.l_2.f(contextProvider, "contextProvider");
        this.contextProvider = contextProvider;
        this.lazyValue = UiHelpers.toCallbackRecord(contextProvider, new TaggedFunction0(17, this));
    }

}
