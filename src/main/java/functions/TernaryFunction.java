package functions;

import kotlin.Function;

/**
 * Kotlin function of three arguments, applied through apply3.
 */
public interface TernaryFunction extends Function {
    Object apply3(Object obj, Object obj2, Object obj3);
}
