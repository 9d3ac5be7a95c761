/*
 * Supplies SystemClock.uptimeMillis() as a boxed Long through the Kotlin Function0 interface, so
 * callers can read that clock through a function.
 */
package com.alsazo.app.vpn;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UptimeMillisSupplier extends FunctionReferenceImpl implements Function0 {
    /**
     * Shared instance whose reference metadata names the static uptimeMillis method, with arity 0
     * and a long return type.
     */
    public static final UptimeMillisSupplier UPTIME_MILLIS = new UptimeMillisSupplier(0, SystemClock.class, "uptimeMillis", "uptimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.uptimeMillis());
    }

    public UptimeMillisSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
