/*
 * Continuation for VpnManager.stop. invokeSuspend stores the result, marks the label and re-enters
 * stop with false and this object.
 */
package app.tunnel;

public final class StopContinuation extends H3.c_2 {
    // Locals kept across suspension points.
    public VpnManager savedManager;
    public i4.a_2 savedMutex;
    public Object result;
    public int label;
    public final VpnManager owner;

    public StopContinuation(VpnManager owner, H3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stop(false, this);
    }
}
