/*
 * Suspend-state holder for AuthSessionStore.readVpnFlag. It keeps the resumed result, sets only
 * the sign bit of label so the low bits keep their step number, and re-enters readVpnFlag with
 * itself.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearSessionKeysContinuation extends ContinuationImpl {
    public int label;
    public final AuthSessionStore store;
    public Object result;

    public ClearSessionKeysContinuation(AuthSessionStore store, ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.store.readVpnFlag(this);
    }
}
