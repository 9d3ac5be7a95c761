/*
 * Resume point for EventHub.collect: it saves the value it is resumed with, sets the flag bit and
 * calls collect again with only itself.
 */
package app.display;

public final class StateContinuation extends yc.c_2 {
    public final EventHub owner;
    public Object result;
    public int stateFlags;

    public StateContinuation(EventHub eventHub, wc.c_2 continuation) {
        super(continuation);
        this.owner = eventHub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
