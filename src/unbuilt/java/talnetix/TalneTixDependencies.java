/*
 * An immutable holder that bundles an application context provider with a logger so that both can
 * be passed as one value.
 */
package talnetix;

import logging.Logger;
import ads.support.ApplicationContextProvider;

public final class TalneTixDependencies {
    public final ApplicationContextProvider contextProvider;
    public final Logger logger;

    public TalneTixDependencies(ApplicationContextProvider contextProvider, Logger logger) {
        this.contextProvider = contextProvider;
        this.logger = logger;
    }
}
