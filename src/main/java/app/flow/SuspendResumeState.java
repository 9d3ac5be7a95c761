/*
 * Holds the resume state of AuthManager.logout and re-enters logout with itself as the
 * continuation on every resume, after storing the result.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public AuthManager flow;
    public Object result;
    public final AuthManager authManager;
    public int label;

    public SuspendResumeState(AuthManager authManager, ContinuationImpl continuation) {
        super(continuation);
        this.authManager = authManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.authManager.logout(this);
    }
}
