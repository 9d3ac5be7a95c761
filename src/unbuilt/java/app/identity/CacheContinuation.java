/*
 * Continuation frame for CacheDirectoryProvider2.resolve. It stores the resumed result, sets the
 * sign bit of label, and calls resolve again with itself so work continues after suspension.
 */
package app.identity;

import continuations.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
    public final CacheDirectoryProvider2 cache;

    public Object result;
    public int label;

    public CacheContinuation(CacheDirectoryProvider2 cache, ContinuationImpl continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return cache.resolve(null, this);
    }
}
