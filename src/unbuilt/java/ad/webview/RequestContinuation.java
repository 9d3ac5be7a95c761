/*
 * Suspension state for RequestProcessor.handle, saving a key, a protobuf payload, a status code
 * and a response across suspension points. On resumption it sets the sign bit of label and calls
 * handle with four nulls and itself.
 */
package ad.webview;

import yc.ContinuationImpl;

/** Continuation для RequestProcessor. */
public final class RequestContinuation extends ContinuationImpl {

    public int label;

    /** Экземпляр владельца. */
    public final RequestProcessor owner;

    public Object result;

    public String key;

    public com.google.protobuf.e0_2 payload;

    public Integer statusCode;

    public Object response;

    public RequestContinuation(RequestProcessor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return owner.handle(null, null, null, null, this);
    }
}
