/*
 * Deferred check against VpnController's shared state whose only output is what it writes into the
 * caller's reference, since invoke always returns Unit.
 */
package com.alsazo.app.vpn;

import com.alsazo.app.data.model.VpnState;

public final class ConnectedCheckAction implements kotlin.jvm.functions.Function0 {

    public final long attemptId;

    public final kotlin.jvm.internal.Ref.ObjectRef result;

    public ConnectedCheckAction(long attemptId, kotlin.jvm.internal.Ref.ObjectRef result) {
        this.attemptId = attemptId;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        long attemptId = this.attemptId;
        kotlin.jvm.internal.Ref.ObjectRef result = this.result;
        // If the state is anything but CONNECTED, or the attempt ids match, result.element is left
        // as the caller set it, so the caller sees its initial value.
        if (VpnController.state.getValue() == VpnState.CONNECTED && VpnController.currentAttemptId != attemptId) {
            result.element = VpnController.attemptGate.b(new app.billing.LambdaDispatcher(9));
        }
        return kotlin.Unit.INSTANCE;
    }
}
