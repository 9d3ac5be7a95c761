package app.account.ui;

public final class ApplyServerAndReconnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VpnStateSetter callee;
    public int stage;
    public Object result;
    public int stateFlags;
    public final VpnStateSetter owner;


    public ApplyServerAndReconnectContinuation(VpnStateSetter vpnStateSetter, kotlin.coroutines.Continuation completion) {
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
