/*
 * Wraps System.currentTimeMillis as a no-argument Kotlin function. The shared CLOCK instance hands
 * the method's owner, name and JVM signature to its superclass, and each invoke returns the
 * current wall-clock milliseconds boxed as a Long.
 */
package app.statecache;

import kotlin.jvm.functions.Function0;

import P3.i_2;

public final class CurrentTimeMillis extends i_2 implements Function0 {
    public static final CurrentTimeMillis CLOCK = new CurrentTimeMillis(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillis(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
