package O3;

import functions.NullaryFunction;

/**
 * Kotlin's Function0 under the name that the decompiled files call it by; they implement it as a().
 * It is the same type as NullaryFunction, whose get2() hands on to a().
 */
public interface a_2 extends NullaryFunction {
    Object a();

    @Override
    default Object get2() {
        return a();
    }
}
