package O3;

import functions.UnaryFunction;

/**
 * Kotlin's Function1 under the name that the decompiled files call it by; the same type as
 * UnaryFunction.
 */
public interface c_2 extends UnaryFunction {
}
