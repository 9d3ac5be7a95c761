/*
 * Holds the resume state for a suspended execute call on the client. invokeSuspend stores the
 * delivered result, sets the sign bit of label, and calls execute again with itself as
 * continuation.
 */
package app.cronet;

import http.HttpRequest;

import continuations.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl
{
    public HttpRequest request;
    public Object result;
    public int label;
    public final CallHttpClient client;
    
    public ExecuteContinuation(final CallHttpClient client, final ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.client.execute(null, false, this);
    }
}
