package app.vpn;

/**
 * Keeps collectEvents state between suspensions; resuming re-enters collectEvents with this
 * object.
 */
public final class ServiceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function1 invoker; public int state; public int step;
    public Object result; public int resultCode;
    public final EventsClient owner;

    public ServiceContinuation(EventsClient owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) { super(completion); this.owner = owner; }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resume rather than a first call.
        this.resultCode |= Integer.MIN_VALUE;
        return EventsClient.collectEvents(this.owner, null, this);
    }
}
