package talnetix;

/**
 * Continuation that holds the resume state for VpnUiState.load; invokeSuspend stores the result,
 * marks label's top bit and re-enters load with this object.
 */
public final class ResultContinuation extends yc.c_2 {
    public final VpnUiState owner;
    public Object result;
    public int label;

    public ResultContinuation(VpnUiState owner, yc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
