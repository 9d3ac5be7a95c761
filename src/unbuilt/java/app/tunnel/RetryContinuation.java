/*
 * Continuation for VpnManager.retry. Its saved fields include two objects, two strings, a flag and
 * a value of type i4.a_2; invokeSuspend re-enters retry with this object after setting the label's
 * sign bit.
 */
package app.tunnel;

public final class RetryContinuation extends H3.c_2 {
    // Locals kept across suspension points.
    public Object firstObject;
    public String firstString;
    public i4.a_2 savedMutex;
    public Object secondObject;
    public String secondString;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final VpnManager owner;

    public RetryContinuation(VpnManager owner, H3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, this);
    }
}
