/*
 * Resume point for ProcessOwner.process: it records the value it is resumed with, flags itself and
 * re-enters process with null arguments.
 */
package app.display;

public final class ChainContinuation extends yc.c_2 {
    public final ProcessOwner owner;
    /**
     * Nothing in this class reads or writes request, text or pair.
     */
    public CallRequest request;
    public String text;
    public sc.i_2 pair;
    public Object result;
    public int stateFlags;

    public ChainContinuation(ProcessOwner processOwner, yc.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = processOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        return ProcessOwner.process(this.owner, null, null, this);
    }
}
