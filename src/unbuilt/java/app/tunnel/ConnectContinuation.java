/*
 * Holds the state of a suspended VpnManager.connect call: saved locals, the pending result and
 * label. invokeSuspend stores the result and re-enters connect with null and false arguments plus
 * this object, so connect can continue from its saved state.
 */
package app.tunnel;

public final class ConnectContinuation extends H3.c_2 {
    // Locals kept across suspension points.
    public VpnManager savedManager;
    public Object firstObject;
    public Object secondObject;
    public Object thirdObject;
    public String firstString;
    public String secondString;
    public String thirdString;
    public boolean savedFlag;
    public int savedInt;
    public Object result;
    public int label;
    public final VpnManager owner;

    public ConnectContinuation(VpnManager owner, H3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resume before connect is entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(null, null, false, this);
    }
}
