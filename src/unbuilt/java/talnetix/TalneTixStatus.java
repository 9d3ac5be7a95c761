package talnetix;

import ads.support.ApplicationContextProvider;

public final class TalneTixStatus {
    public final ApplicationContextProvider contextProvider;
    /**
     * errorState starts null and isLoading starts false.
     */
    public final td.h1_2 errorState = td.w0_2.c(null);
    public final td.h1_2 isLoading = td.w0_2.c(Boolean.FALSE);

    public TalneTixStatus(ApplicationContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
