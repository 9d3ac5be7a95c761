/*
 * Deferred action on VpnController's attempt bookkeeping, chosen by kind. Kind 0 records attemptId
 * as the current attempt. Any other kind passes a ConnectedCheckAction to attemptGate.c and
 * returns the Long that action left in a fresh reference, or null if it stored nothing.
 */
package com.alsazo.app.vpn;

public final class PendingDeadlineTask implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final long attemptId;

    public PendingDeadlineTask(int kind, long attemptId) {
        this.kind = kind;
        this.attemptId = attemptId;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        long attemptId = this.attemptId;
        switch (kind) {
            case 0:
                VpnController.currentAttemptId = attemptId;
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Ref.ObjectRef result = new kotlin.jvm.internal.Ref.ObjectRef();
                VpnController.attemptGate.c(attemptId, new ConnectedCheckAction(attemptId, result));
                return (Long) result.element;
        }
    }
}
