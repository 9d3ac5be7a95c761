/*
 * Immutable wrapper around a gateway URL string, compared, hashed and printed by that string
 * alone.
 */
package ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class GatewayUrl {
    public final String url;

    public GatewayUrl(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        // Null-safe equality on url, so two instances holding equal strings are equal and hash
        // alike.
        return other instanceof GatewayUrl && Intrinsics.areEqual(this.url, ((GatewayUrl) other).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GatewayUrl(url="); sb.append(this.url); sb.append(')'); return sb.toString();
    }
}
