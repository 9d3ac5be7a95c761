/*
 * Continuation frame for BillingDataSource.refresh that keeps a flow local across suspension. On
 * resumption, it stores the delivered value in result and calls refresh again, passing itself as
 * the frame.
 */
package talnetix;

public final class HttpClientContinuation extends yc.c_2 {
    public yd.c_2 flow;
    public final BillingDataSource owner;
    public Object result;
    public int stateBits;

    public HttpClientContinuation(BillingDataSource billingDataSource, yc.c_2 continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend function.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
