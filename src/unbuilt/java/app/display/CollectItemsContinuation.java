/*
 * Resumption state for AdViewHolder.collectItems, carrying items, result and label across
 * suspensions.
 */
package app.display;

import continuations.ContinuationImpl;

import java.util.List;

public final class CollectItemsContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final AdViewHolder owner;

    public CollectItemsContinuation(AdViewHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Tags label with its sign bit, then calls collectItems with null and itself.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectItems(null, this);
    }
}
