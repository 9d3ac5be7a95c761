package app.session;

import functions.NullaryFunction;
import runtime.FunctionReferenceBase;

/**
 * Function reference to System.currentTimeMillis. CLOCK is the shared instance to use as a time
 * source.
 */
public final class CurrentTimeProvider
extends FunctionReferenceBase
implements NullaryFunction {
    public static final CurrentTimeProvider CLOCK;

    static {
        CLOCK = new CurrentTimeProvider(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    public CurrentTimeProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Wall-clock milliseconds boxed to Long. The value can jump when the system clock is
        // changed.
        return System.currentTimeMillis();
    }
}
