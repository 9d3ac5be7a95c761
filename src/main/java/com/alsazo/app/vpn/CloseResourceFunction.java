package com.alsazo.app.vpn;

import diagnostics.ResourceHandle;

import kotlin.Unit;

/** Closes a resumed value whose continuation was cancelled. */
public final class CloseResourceFunction implements kotlin.jvm.functions.Function3 {
    public static final CloseResourceFunction INSTANCE = new CloseResourceFunction();

    @Override
    public final Object invoke(Object unused, Object value, Object unused2) {
        try { ((ResourceHandle) value).close(); } catch (Exception e) { throw sneakyThrow(e); }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception from close without declaring it, as the Kotlin caller did.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
