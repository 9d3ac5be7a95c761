/*
 * Resume point for ProcessOwner.run that stores the resumed value, sets its flag bit and calls run
 * again with three null arguments and itself.
 */
package app.display;

public final class ProcessContinuation extends yc.c_2 {
    /**
     * Nothing in this class assigns scope.
     */
    public qd.r_2 scope;
    public final ProcessOwner owner;
    public Object result;
    public int stateFlags;

    public ProcessContinuation(ProcessOwner processOwner, yc.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = processOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.run(null, null, null, this);
    }
}
