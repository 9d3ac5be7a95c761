package app.tunnel;

/**
 * Saved locals for VpnManager.reconnect, which is entered again with a null argument and this
 * continuation.
 */
public final class ReconnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Locals kept across suspension points.
    public VpnManager savedManager;
    public Object result;
    public int label;
    public final VpnManager owner;

    public ReconnectContinuation(VpnManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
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
