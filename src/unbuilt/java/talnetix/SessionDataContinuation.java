/*
 * Continuation frame for BillingDataSource.retry that saves no locals. On resumption, it keeps the
 * delivered value in result and calls retry again, passing itself as the frame.
 */
package talnetix;

public final class SessionDataContinuation extends yc.c_2 {
    public final BillingDataSource owner;
    public Object result;
    public int stateBits;

    public SessionDataContinuation(BillingDataSource billingDataSource, yc.c_2 continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend function.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.retry(this);
    }
}
