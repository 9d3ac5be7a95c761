/*
 * Continuation frame for DeviceInfoRepository.getStoredUserId. It keeps the resumed result, sets
 * label's sign bit, and calls getStoredUserId again with itself to continue.
 */
package app.identity;

import continuations.ContinuationImpl;

public final class PresentationContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceInfoRepository repository;
    public int label;

    public PresentationContinuation(DeviceInfoRepository deviceInfoRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = deviceInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getStoredUserId(this);
    }
}
