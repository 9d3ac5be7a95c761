package functions;

import kotlin.Function;

/**
 * Kotlin function of two arguments, applied through apply2.
 */
public interface BinaryFunction extends Function {
    Object apply2(Object obj, Object obj2);
}
