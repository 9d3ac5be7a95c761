/*
 * Continuation frame for BillingDataSource.load that keeps collector and results across
 * suspension. When resumed, it stores the delivered value in result and calls load again, passing
 * itself as the frame.
 */
package talnetix;

import java.util.List;

public final class FileDownloadContinuation extends yc.c_2 {
    public final BillingDataSource owner;
    public yd.a_2 collector;
    public List results;
    public Object result;
    public int stateBits;

    public FileDownloadContinuation(BillingDataSource billingDataSource, yc.c_2 continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend function.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
