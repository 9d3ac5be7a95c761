/*
 * Supplies a coroutine scope whose context combines the given dispatcher with the SDK error
 * handler. The scope is built once in the constructor and read by getCoroutineContext.
 */
package app.display;

import checks.Intrinsics;
import contexts.LogResult;
import coroutines.Job;
import events.AnalyticsEvents;
import kotlinx.coroutines.CoroutineExceptionHandler;
import scope.BuildersKt;
import scope.ContinuationHelper;
import scope.DefaultDispatcher;

public final class CoroutineScopeHolder implements ContinuationHelper {

    public final LogResult contextScope;

    public CoroutineScopeHolder(DefaultDispatcher defaultDispatcher, CoroutineExceptionHandler sdkErrorHandler) {
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        Intrinsics.checkNotNullParameter(sdkErrorHandler, "sdkErrorHandler");
        // Both arguments are checked before use, and the combined context is wrapped into a scope
        // once and reused for each getCoroutineContext call.
        this.contextScope = BuildersKt.scopeOf(AnalyticsEvents.withHandler(defaultDispatcher, sdkErrorHandler));
    }

    @Override
    public final Job getCoroutineContext() {
        return this.contextScope.context;
    }
}
