package support;

import kotlin.ResultKt;

/**
 * What runCatching leaves behind where its result is dropped, under the name that the decompiled
 * files call it by: the failure is wrapped and discarded, as the Kotlin code ignored it.
 */
public final class ResultSupport {
    private ResultSupport() {
    }

    /** Wraps a caught failure as a Result failure value; the callers do not keep it. */
    public static Object logFailure(Throwable failure) {
        return ResultKt.createFailure(failure);
    }
}
