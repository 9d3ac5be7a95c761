/*
 * Serves an id filled in by a background task instead of fetching it on each call. The constructor
 * builds a scope from the given dispatcher plus an SdkErrorHandler, starts BackgroundTaskLambda
 * with this object and registers a LambdaAdapter on the returned job. invoke never blocks: it
 * returns cachedId only once fetched is true.
 */
package talnetix;

import app.ads.LambdaAdapter;
import app.ads.SdkErrorHandler;
import app.home.BackgroundTaskLambda;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CachedIdSource implements IdSource {
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * volatile makes a value written by the background task visible to threads that later call
     * invoke.
     */
    public volatile String cachedId;
    public final AnalyticsInstanceIdSource analyticsSource;
    public final AtomicBoolean fetched;

    public CachedIdSource(kotlinx.coroutines.CoroutineDispatcher dispatcher, AnalyticsInstanceIdSource analyticsSource) {
        gd.l_2.f(dispatcher, "dispatcher");
        this.analyticsSource = analyticsSource;
        this.fetched = new AtomicBoolean(false);
        this.scope = qd.a0_2.z(qd.a0_2.b(dispatcher), new SdkErrorHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key, 5));
        qd.a0_2.x(this.scope, null, new BackgroundTaskLambda(this, null, 6), 3).h(new LambdaAdapter(13, this));
    }

    @Override
    public String invoke() {
        // Before fetched is set this returns null even if cachedId already holds a value.
        return this.fetched.get() ? this.cachedId : null;
    }
}
