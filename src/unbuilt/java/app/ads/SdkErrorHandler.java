/*
 * A coroutine exception handler whose behaviour is fixed by the mode passed to the constructor. In
 * d, mode 3 formats the exception into a message and passes it to ErrorLogger.log. Modes 0 to 2
 * break out of the switch, and any other value returns at once, so in both cases the exception is
 * dropped.
 */
package app.ads;

import diagnostics.ErrorLogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SdkErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Read only by d; the constructor sets it once.
     */
    public final int mode;

    public SdkErrorHandler(CoroutineContext.Key<?> key, int mode) {
        // Registers this element under the given key in a coroutine context.
        super(key);
        this.mode = mode;
    }

    private final void handleErrorO(Throwable exception, CoroutineContext context) {
    }

    private final void handleErrorP(Throwable exception, CoroutineContext context) {
    }

    private final void handleErrorQ(Throwable exception, CoroutineContext context) {
    }

    private final void handleErrorR(Throwable exception, CoroutineContext context) {
    }

    private final void handleErrorS(Throwable exception, CoroutineContext context) {
    }

    private final void handleErrorT(Throwable exception, CoroutineContext context) {
    }

    private final void handleErrorU(Throwable exception, CoroutineContext context) {
    }

    @Override
    public final void d(Throwable exception, CoroutineContext context) {
        // Only mode 3 reports the exception; the other modes swallow it.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                Object[] args = {exception};
                // The %s placeholder takes the exception's toString, which holds its class name
                // and message.
                ErrorLogger.log(String.format("SDKErrorHandler encountered an exception: %s", args));
                break;
            }
            // Values outside 0 to 3 end up the same as the break: nothing is logged.
            default:
                return;
        }
    }
}
