/*
 * A Function0 that returns System.currentTimeMillis() boxed as a Long; BootstrapDns calls the
 * shared INSTANCE to compare now with a manifest's expiresAtMs.
 */
package com.alsazo.app.data.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisClock extends FunctionReferenceImpl implements Function0 {
    /**
     * The superclass arguments name System.currentTimeMillis with no parameters.
     */
    public static final CurrentTimeMillisClock INSTANCE = new CurrentTimeMillisClock(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
