/*
 * Continuation for VpnManager.resume. It saves one object and one string across suspensions, and
 * invokeSuspend re-enters resume with this object after marking the label.
 */
package app.tunnel;

public final class ResumeContinuation extends H3.c_2 {
    // Locals kept across suspension points.
    public Object savedObject;
    public String savedString;
    public Object result;
    public int label;
    public final VpnManager owner;

    public ResumeContinuation(VpnManager owner, H3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
