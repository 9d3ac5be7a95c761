/*
 * Continuation that holds the resume state for VpnUiState.loadLocked; invokeSuspend stores the
 * result, sets the top bit of label and calls loadLocked again with this object.
 */
package talnetix;

public final class ProcessContinuation extends yc.c_2 {
    public final VpnUiState owner2;
    public VpnUiState owner;
    public yd.a_2 flow;
    public Object result;
    public int label;

    public ProcessContinuation(VpnUiState owner2, yc.c_2 continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        return owner2.loadLocked(this);
    }
}
