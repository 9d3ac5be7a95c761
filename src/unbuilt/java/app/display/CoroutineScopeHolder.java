package app.display;

import kotlin.jvm.internal.Intrinsics;
import contexts.LogResult;
import kotlinx.coroutines.Job;
import events.AnalyticsEvents;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.BuildersKt;
import scope.ContinuationHelper;
import scope.DefaultDispatcher;

public final class CoroutineScopeHolder implements ContinuationHelper {

    public final LogResult contextScope;

    public CoroutineScopeHolder(DefaultDispatcher defaultDispatcher, CoroutineExceptionHandler sdkErrorHandler) {
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        Intrinsics.checkNotNullParameter(sdkErrorHandler, "sdkErrorHandler");
        // Scope built from the default dispatcher combined with sdkErrorHandler. Both must be
        // non-null.
        this.contextScope = BuildersKt.scopeOf(AnalyticsEvents.withHandler(defaultDispatcher, sdkErrorHandler));
    }

    @Override
    public final Job getCoroutineContext() {
        return this.contextScope.context;
    }
}
