package com.alsazo.app.vpn;

public final class PendingDeadlineTask implements fd.a_2 {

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
                // kind 0 only records attemptId as the current attempt.
                VpnManager.currentAttemptId = attemptId;
                return sc.q_2.a;
            default:
                gd.x_2 result = new gd.x_2();
                VpnManager.attemptGate.c(attemptId, new ConnectedCheckAction(attemptId, result));
                // Returns whatever ConnectedCheckAction stored in result. The cast fails if that
                // value is not a Long.
                return (Long) result.t;
        }
    }
}
