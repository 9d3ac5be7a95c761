/*
 * One-argument function whose Kotlin invoke stays abstract for implementers.
 */
package functions;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function<Object>, Function1<Object, Object> {
    Object invoke(Object obj);
}
