/*
 * Keeps a context provider together with a state value that UiHelpers.toCallbackRecord builds from
 * that provider and from a tagged callback bound to this instance.
 */
package talnetix;

import app.flow.TaggedFunction0;
import ads.support.ApplicationContextProvider;
import ads.support.LazyContext;
import ui.UiHelpers;

public final class TalneTixFlowProvider {
    public final ApplicationContextProvider contextProvider;
    public final LazyContext stateFlow;

    public TalneTixFlowProvider(ApplicationContextProvider contextProvider) {
        this.contextProvider = contextProvider;
        this.stateFlow = UiHelpers.toCallbackRecord(contextProvider, new TaggedFunction0(18, this));
    }
}
