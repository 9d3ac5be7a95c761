/*
 * Four-argument function type over Objects with one abstract method, apply4.
 */
package functions;

import kotlin.Function;

public interface QuaternaryFunction extends Function {
    Object apply4(Object obj, Object obj2, Object obj3, Object obj4);
}
