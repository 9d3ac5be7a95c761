/*
 * Holds the application context provider, intent factory and logger used at bootstrap. The
 * constructor rejects any null argument, and the final fields are never reassigned.
 */
package ad.webview;

import ads.support.ApplicationContextProvider;
import kotlin.jvm.internal.Intrinsics;
import ib.Logger;

/** Финальный класс-контейнер зависимостей. */
public final class BootstrapDependencies {

    public final ApplicationContextProvider contextProvider;

    public final IntentFactory intentCreation;

    public final Logger logger;

    public BootstrapDependencies(ApplicationContextProvider contextProvider, IntentFactory intentCreation, Logger logger) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(intentCreation, "intentCreation");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.contextProvider = contextProvider;
        this.intentCreation = intentCreation;
        this.logger = logger;
    }
}
