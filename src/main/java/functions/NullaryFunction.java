package functions;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin function taking no arguments; get2 produces its result.
 */
public interface NullaryFunction extends Function<Object>, Function0<Object> {
    Object get2();

    /** Kotlin callers invoke it as a Function0. */
    @Override
    default Object invoke() {
        return get2();
    }
}
