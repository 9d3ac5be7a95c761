package com.alsazo.app.vpn;

import com.alsazo.app.data.model.VpnState;

public final class ConnectedCheckAction implements fd.a_2 {

    public final long attemptId;

    public final gd.x_2 result;

    public ConnectedCheckAction(long attemptId, gd.x_2 result) {
        this.attemptId = attemptId;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        long attemptId = this.attemptId;
        gd.x_2 result = this.result;
        // result is set only while CONNECTED under a different attempt. Otherwise it stays
        // unchanged.
        if (VpnManager.state.getValue() == VpnState.CONNECTED && VpnManager.currentAttemptId != attemptId) {
            result.t = VpnManager.attemptGate.b(new aa.a_2(9));
        }
        return sc.q_2.a;
    }
}
