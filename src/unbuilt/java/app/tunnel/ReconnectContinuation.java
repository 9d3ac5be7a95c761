/*
 * Continuation for VpnManager.reconnect. invokeSuspend stores the result, marks the label with its
 * sign bit and re-enters reconnect with this object so the call can continue.
 */
package app.tunnel;

public final class ReconnectContinuation extends H3.c_2 {
    // Locals kept across suspension points.
    public VpnManager savedManager;
    public Object result;
    public int label;
    public final VpnManager owner;

    public ReconnectContinuation(VpnManager owner, H3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reconnect(null, this);
    }
}
