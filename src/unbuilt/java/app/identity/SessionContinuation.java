/*
 * Continuation frame for DataSource.persist. It stores the resumed result, sets label's sign bit,
 * and re-enters persist with itself; payload holds a value across the suspension.
 */
package app.identity;

import continuations.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public com.google.protobuf.h_2 payload;

    public Object result;
    public final DataSource session;
    public int label;

    public SessionContinuation(DataSource session, ContinuationImpl continuation) {
        super(continuation);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return session.persist(null, this);
    }
}
