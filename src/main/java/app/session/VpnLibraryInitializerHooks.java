/*
 * Immutable holder of three function objects: a no-argument logger supplier, a two-argument
 * notification callback and a no-argument applications filter supplier. The constructor rejects
 * null for each, and the fields are final, so every instance keeps all three non-null for its
 * lifetime. Equality, hashing and text form are computed from these three fields alone, so two
 * holders built from the same three objects are interchangeable.
 */
package app.session;

import functions.BinaryFunction;
import functions.NullaryFunction;
import kotlin.jvm.internal.Intrinsics;

public final class VpnLibraryInitializerHooks {
    public final NullaryFunction applicationsFilterProvider;
    public final NullaryFunction logger;
    public final BinaryFunction notification;

    public VpnLibraryInitializerHooks(NullaryFunction logger, BinaryFunction notification, NullaryFunction applicationsFilterProvider) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(notification, "notification");
        Intrinsics.checkNotNullParameter(applicationsFilterProvider, "applicationsFilterProvider");
        this.logger = logger;
        this.notification = notification;
        this.applicationsFilterProvider = applicationsFilterProvider;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VpnLibraryInitializerHooks)) {
            return false;
        }
        VpnLibraryInitializerHooks other = (VpnLibraryInitializerHooks)object;
        // Intrinsics.areEqual defers to each field's own equals, so function objects that do not
        // override it compare by identity.
        if (!Intrinsics.areEqual(this.logger, other.logger)) return false;
        if (!Intrinsics.areEqual(this.notification, other.notification)) return false;
        if (!Intrinsics.areEqual(this.applicationsFilterProvider, other.applicationsFilterProvider)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds logger, then notification, then the filter with multiplier 31; with hashes 1, 2
        // and 3 the result is 3 + (2 + 1 * 31) * 31 = 1026, and the constructor's null checks keep
        // these calls from throwing.
        return this.applicationsFilterProvider.hashCode() + (this.notification.hashCode() + this.logger.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "VpnLibraryInitializerHooks(logger=" + this.logger + ", notification=" + this.notification + ", applicationsFilterProvider=" + this.applicationsFilterProvider + ")";
    }
}
