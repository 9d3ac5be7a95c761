/*
 * Saved state for ServiceHelper.cancelClientJobs while it walks the client jobs; the list,
 * iterator, index and flag survive each suspension. On resume it stores the result and re-enters
 * cancelClientJobs with false and itself.
 */
package app.rpc.unixserver;

import continuations.ContinuationImpl;
import app.statesync.ServiceHelper;

import java.util.Iterator;
import java.util.List;

public final class CloseClientsContinuation extends ContinuationImpl {
    public boolean flag;
    public List clients;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final ServiceHelper sessionManager;

    public CloseClientsContinuation(ServiceHelper sessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The sign bit marks a resume so the saved iterator and index are reused.
        label |= Integer.MIN_VALUE;
        return sessionManager.cancelClientJobs(false, this);
    }
}
