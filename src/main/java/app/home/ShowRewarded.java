/*
 * Immutable request value implementing home.LocationPickerRequest that carries a user id and a
 * nonce. Equality, hashing and the text form all use both fields.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRewarded implements home.LocationPickerRequest {
    public final String userId;
    public final String nonce;

    public ShowRewarded(String userId, String nonce) {
        // A null argument throws here, so no instance ever has a null field.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        this.userId = userId;
        this.nonce = nonce;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowRewarded)) {
            return false;
        }
        ShowRewarded showRewarded = (ShowRewarded) other;
        if (!Intrinsics.areEqual((Object) this.userId, (Object) showRewarded.userId) || !Intrinsics.areEqual((Object) this.nonce, (Object) showRewarded.nonce)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, userId "a" (hash 97) and nonce "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (this.userId.hashCode() * 31) + this.nonce.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowRewarded(userId=" + this.userId + ", nonce=" + this.nonce + ")";
    }
}
