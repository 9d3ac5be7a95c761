package functions;

import kotlin.Function;

/**
 * Kotlin function taking no arguments; get2 produces its result.
 */
public interface NullaryFunction extends Function {
    Object get2();
}
