/*
 * Immutable result of a header bidding token request, pairing a nullable SignalRequest token and
 * TokenType with a required SessionTokenWait. Construction also prepares a lazily computed value
 * from this instance, which equals, hashCode and toString leave out.
 */
package ads.model;

import app.flow.TaggedFunction0;
import kotlin.jvm.internal.Intrinsics;
import he.LazyUtils;
import ads.events.SignalRequest;
import kotlin.Lazy;

public final class HeaderBiddingTokenResult {
    public final SignalRequest token;
    public final TokenType tokenType;
    public final SessionTokenWait sessionTokenWait;
    public final Lazy tokenLazy;

    public HeaderBiddingTokenResult(SignalRequest token, TokenType tokenType, SessionTokenWait sessionTokenWait) {
        Intrinsics.checkNotNullParameter(sessionTokenWait, "sessionTokenWait");
        this.token = token;
        this.tokenType = tokenType;
        this.sessionTokenWait = sessionTokenWait;
        // Created after the three fields are assigned, so the function receiving this sees them
        // already set.
        this.tokenLazy = LazyUtils.lazy(new TaggedFunction0(20, this));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeaderBiddingTokenResult)) return false;
        HeaderBiddingTokenResult that = (HeaderBiddingTokenResult) other;
        // tokenType and sessionTokenWait are compared by reference; token uses null-safe equals.
        return Intrinsics.areEqual(this.token, that.token) && this.tokenType == that.tokenType && this.sessionTokenWait == that.sessionTokenWait;
    }

    @Override
    public final int hashCode() {
        // A null token or tokenType contributes 0; the result is token times 31 plus tokenType,
        // times 31, plus sessionTokenWait.
        return this.sessionTokenWait.hashCode() + (((this.tokenType == null ? 0 : this.tokenType.hashCode()) + ((this.token == null ? 0 : this.token.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HeaderBiddingTokenResult(");
        sb.append("token=");
        sb.append(this.token);
        sb.append(", ");
        sb.append("tokenType=");
        sb.append(this.tokenType);
        sb.append(", ");
        sb.append("sessionTokenWait=");
        sb.append(this.sessionTokenWait);
        sb.append(')');
        return sb.toString();
    }
}
