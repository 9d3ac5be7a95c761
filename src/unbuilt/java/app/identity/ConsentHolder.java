/*
 * Holds the developer consent data source passed in at construction, rejecting null, and adds no
 * behaviour of its own.
 */
package app.identity;

import talnetix.DeveloperConsentDataSource;
import runtime.Intrinsics;

public final class ConsentHolder {

    public final DeveloperConsentDataSource developerConsentDataSource;

    public ConsentHolder(DeveloperConsentDataSource developerConsentDataSource) {
        Intrinsics.checkNotNullParameter(developerConsentDataSource, "developerConsentDataSource");
        this.developerConsentDataSource = developerConsentDataSource;
    }
}
