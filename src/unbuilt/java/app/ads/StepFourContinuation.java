/*
 * Holds the suspended state of SuspendStepFour: the config, three client references, the
 * collection mode, the provider, the resume label and the last result. On resume, invokeSuspend
 * stores the result, sets the label's sign bit and calls owner.invoke again with null arguments
 * and this object.
 */
package app.ads;

import ads.events.MediationProvider;
import ads.model.CollectionConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFourContinuation extends ContinuationImpl {
    public CollectionConfig config;
    public org.chromium.net.b_2 fallbackClient;
    public int label;
    public ads.model.CollectionMode collectionMode;
    public final SuspendStepFour owner;
    public org.chromium.net.b_2 primaryClient;
    public org.chromium.net.b_2 secondaryClient;
    public Object result;
    public MediationProvider state;

    public StepFourContinuation(SuspendStepFour suspendStepFour, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendStepFour;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption rather than a first call; OR keeps the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, null, this);
    }
}
