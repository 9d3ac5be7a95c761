/*
 * Resumption frame for PurchaseUpdater.update: its fields hold a list, a string, an AdEvent and
 * three EventStage values for update, and invokeSuspend stores the resumed value, sets label's top
 * bit and re-enters update with this frame and null arguments.
 */
package app.ads;

import java.util.List;

import ads.events.AdEvent;
import ads.events.EventStage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class PipelineContinuation extends ContinuationImpl {
    public int label;
    public List L$0;
    public String L$1;
    public AdEvent L$2;
    public EventStage L$3;
    public EventStage L$4;
    public EventStage L$5;
    public Object result;
    public final PurchaseUpdater this$0;

    public PipelineContinuation(PurchaseUpdater purchaseUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = purchaseUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.update(null, null, null, this);
    }
}
