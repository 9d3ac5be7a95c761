package app.billing;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The fields hold verifyPurchases' locals that must survive a suspension, such as a loop iterator
 * and the target collection.
 */
public final class QueryContinuation extends ContinuationImpl {
    public Collection collection;
    public Collection destination;
    public Iterator iterator;
    public PlayBillingManager manager;
    public List list;
    public boolean flag;
    public int label;
    public Object result;
    public final PlayBillingManager owner;

    public QueryContinuation(PlayBillingManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so verifyPurchases continues from the saved label.
        label |= Integer.MIN_VALUE;
        return PlayBillingManager.verifyPurchases(owner, null, false, this);
    }
}
