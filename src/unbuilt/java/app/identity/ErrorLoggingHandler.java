/*
 * Coroutine exception handler shared by four owner types. Each constructor stores its owner and a
 * kind code, and d sends an uncaught exception to that owner's logger with a message that names
 * the failed task. Because it is registered under the exception-handler key, it can be placed in a
 * coroutine context.
 */
package app.identity;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ad.webview.CleanUpExpiredOpportunity;
import ad.webview.FocusChangeHandler;
import coroutines.AbstractCoroutineContextElement;
import coroutines.CoroutineContext;
import handlers.ExceptionHandlerKey;

public final class ErrorLoggingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Selects which owner type the failure is reported through.
    public final int kind;

    /**
     * The owner is stored as Object and cast in d according to kind, so kind and owner type must
     * stay paired exactly as the constructors set them.
     */
    public final Object owner;

    public ErrorLoggingHandler(FocusObserver owner) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void d(Throwable exception, CoroutineContext context) {
        // Kinds 0 to 2 log an error together with the exception. Kind 3, set only by the
        // CleanUpExpiredOpportunity constructor, reaches default and logs just the exception
        // message.
        switch (this.kind) {
            case 0:
                ((FocusObserver) this.owner).logger.error("Unity Ads failed to observe the focus state", exception);
                return;
            case 1:
                ((OrientationTracker) this.owner).logger.error("Unity Ads failed to track the resumed activity orientation", exception);
                return;
            case 2:
                ((FocusChangeHandler) this.owner).logger.error("Unity Ads failed to handle a focus change", exception);
                return;
            default:
                ((CleanUpExpiredOpportunity) this.owner).logger.log("CleanUpExpiredOpportunity: " + exception.getMessage());
                return;
        }
    }

    public ErrorLoggingHandler(CleanUpExpiredOpportunity owner) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 3;
        this.owner = owner;
    }

    public ErrorLoggingHandler(OrientationTracker owner) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 1;
        this.owner = owner;
    }

    public ErrorLoggingHandler(FocusChangeHandler owner) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 2;
        this.owner = owner;
    }
}
