/*
 * Continuation for OpenVpnEngine.startTunnel. invokeSuspend stores the result, sets the label's
 * sign bit and re-enters startTunnel with null and this object.
 */
package app.tunnel;

public final class TunnelContinuation extends H3.c_2 {
    // Locals kept across suspension points.
    public OpenVpnEngine savedEngine;
    public Object result;
    public int label;
    public final OpenVpnEngine owner;

    public TunnelContinuation(OpenVpnEngine owner, H3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startTunnel(null, this);
    }
}
