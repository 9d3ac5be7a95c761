/*
 * Holds the suspended state of PlayBillingManager.loadProducts between resumptions. The config and
 * manager fields keep its locals, label records where to continue, and invokeSuspend re-enters
 * loadProducts with this frame.
 */
package app.billing;

import com.alsazo.app.data.model.GooglePlayBillingConfigResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingConfigContinuation extends ContinuationImpl {
    public GooglePlayBillingConfigResponse config;
    public PlayBillingManager manager;
    public int label;
    public Object result;
    public final PlayBillingManager owner;

    public BillingConfigContinuation(PlayBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as being resumed, so loadProducts
        // continues from the saved state instead of starting over.
        label |= Integer.MIN_VALUE;
        return PlayBillingManager.loadProducts(owner, this);
    }
}
