package functions;

import kotlin.Function;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin function of two arguments, applied through apply2.
 */
public interface BinaryFunction extends Function<Object>, Function2<Object, Object, Object> {
    Object apply2(Object obj, Object obj2);

    /** Kotlin callers invoke it as a Function2. */
    @Override
    default Object invoke(Object obj, Object obj2) {
        return apply2(obj, obj2);
    }
}
