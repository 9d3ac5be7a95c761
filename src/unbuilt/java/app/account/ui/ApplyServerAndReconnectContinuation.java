/*
 * Holds the suspended state of VpnStateSetter.applyServerAndReconnect between resumptions.
 * invokeSuspend stores the resumed value, sets the top bit of stateFlags, and calls that method
 * again with itself.
 */
package app.account.ui;

public final class ApplyServerAndReconnectContinuation extends H3.c_2 {
    public VpnStateSetter callee;
    public int stage;
    public Object result;
    public int stateFlags;
    public final VpnStateSetter owner;


    public ApplyServerAndReconnectContinuation(VpnStateSetter vpnStateSetter, F3.d_2 completion) {
        super(completion);
        this.owner = vpnStateSetter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.applyServerAndReconnect(null, this);
    }
}
