/*
 * Stores the resumed result, sets the sign bit of label and re-enters IpcRuntime.takeChannels with
 * itself as the continuation, returning whatever that call returns.
 */
package app.ipc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation wrapper for [IpcRuntime.takeChannels]. */
public final class RuntimeCollectContinuation extends ContinuationImpl {
    public final IpcRuntime owner;
    public int label;
    public Object result;
    public i4.c_2 flow;

    public RuntimeCollectContinuation(IpcRuntime owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE marks label so the re-entered method can tell a resumption
        // from a fresh call.
        label |= Integer.MIN_VALUE;
        return IpcRuntime.takeChannels(owner, this);
    }
}
