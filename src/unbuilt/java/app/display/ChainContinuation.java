package app.display;

/**
 * On resumption, ProcessOwner.process gets null arguments, so any state it needs afterwards must
 * be in these fields.
 */
public final class ChainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProcessOwner owner;
    public CallRequest request;
    public String text;
    public kotlin.Pair pair;
    public Object result;
    public int stateFlags;

    public ChainContinuation(ProcessOwner processOwner, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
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
