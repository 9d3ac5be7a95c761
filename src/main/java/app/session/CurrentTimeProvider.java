/*
 * Wraps System.currentTimeMillis as a no-argument function, so anything taking a Function0 time
 * source can use CLOCK and read wall-clock milliseconds on each invoke.
 */
package app.session;

import P3.i_2;
import kotlin.jvm.functions.Function0;

public final class CurrentTimeProvider
extends i_2
implements Function0 {
    public static final CurrentTimeProvider CLOCK;

    static {
        CLOCK = new CurrentTimeProvider(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    public CurrentTimeProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // The long is boxed to a Long because invoke returns Object.
        return System.currentTimeMillis();
    }
}
