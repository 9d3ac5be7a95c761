/*
 * Continuation for EventsClient.collectEvents, re-entered with null and this object on resume;
 * here the sign bit is set in resultCode, and step and state are left as they were.
 */
package app.vpn;

public final class ServiceContinuation extends H3.c_2 {
    public O3.c_2 invoker; public int state; public int step;
    public Object result; public int resultCode;
    public final EventsClient owner;

    public ServiceContinuation(EventsClient owner, H3.c_2 completion) { super(completion); this.owner = owner; }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultCode |= Integer.MIN_VALUE;
        return EventsClient.collectEvents(this.owner, null, this);
    }
}
