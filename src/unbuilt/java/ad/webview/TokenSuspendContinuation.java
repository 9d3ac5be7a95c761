/*
 * Keeps a TokenConfiguration and a token type for TokenProvider.requestToken. invokeSuspend saves
 * its argument, sets the top bit of stateLabel and re-enters requestToken with 0, null and itself,
 * so the real type and configuration come from these fields.
 */
package ad.webview;

import com.unity3d.ads.TokenConfiguration;
import yc.c_2;

public final class TokenSuspendContinuation extends c_2 {
    public Object suspendResult;
    public int stateLabel;
    public TokenConfiguration tokenConfig;
    public int tokenType;
    public final TokenProvider owner;

    public TokenSuspendContinuation(TokenProvider tokenProvider, c_2 continuation) {
        super(continuation);
        this.owner = tokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.requestToken(0, null, this);
    }
}
