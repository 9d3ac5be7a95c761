/*
 * Holds an application context provider together with two mutable state flows: an error state that
 * starts as null and a loading flag that starts as false.
 */
package talnetix;

import ads.support.ApplicationContextProvider;

public final class TalneTixStatus {
    public final ApplicationContextProvider contextProvider;
    public final kotlinx.coroutines.flow.MutableStateFlow errorState = td.w0_2.c(null);
    public final kotlinx.coroutines.flow.MutableStateFlow isLoading = td.w0_2.c(Boolean.FALSE);

    public TalneTixStatus(ApplicationContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
