package O3;

import functions.BinaryFunction;

/**
 * Kotlin's Function2 under the name that the decompiled files call it by; they implement it as
 * f(p1, p2). It is the same type as BinaryFunction, whose apply2 hands on to f.
 */
public interface e_2 extends BinaryFunction {
    Object f(Object p1, Object p2);

    @Override
    default Object apply2(Object p1, Object p2) {
        return f(p1, p2);
    }
}
