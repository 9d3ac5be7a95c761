/*
 * Three-argument function usable from both Java and Kotlin; implementers write only apply3, and
 * invoke forwards every call to it.
 */
package functions;

import kotlin.Function;
import kotlin.jvm.functions.Function3;

public interface TernaryFunction extends Function<Object>, Function3<Object, Object, Object, Object> {
    Object apply3(Object obj, Object obj2, Object obj3);

    /** Kotlin callers invoke it as a Function3. */
    @Override
    default Object invoke(Object obj, Object obj2, Object obj3) {
        return apply3(obj, obj2, obj3);
    }
}
