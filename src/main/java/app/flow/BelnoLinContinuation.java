/*
 * Resume frame for AuthManager.readBooleanSetting. It stores the value the frame is resumed with,
 * then calls back into that method with itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BelnoLinContinuation extends ContinuationImpl {
    public Object result;
    public final AuthManager owner;
    public int label;

    public BelnoLinContinuation(AuthManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption; the lower bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return owner.readBooleanSetting(this);
    }
}
