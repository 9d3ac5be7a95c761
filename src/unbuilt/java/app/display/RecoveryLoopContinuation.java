/*
 * Carries result and label for resuming the static DisplayRecovery.recoveryLoop.
 */
package app.display;

import continuations.ContinuationImpl;

public final class RecoveryLoopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DisplayRecovery owner;

    public RecoveryLoopContinuation(DisplayRecovery displayRecovery, ContinuationImpl continuation) {
        super(continuation);
        this.owner = displayRecovery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After label's sign bit is set, recoveryLoop is called again with the owner, false and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return DisplayRecovery.recoveryLoop(this.owner, false, this);
    }
}
