/*
 * Supplies SystemClock.elapsedRealtime() as a boxed Long through the Kotlin Function0 interface,
 * so callers can read the clock through a swappable function.
 */
package com.alsazo.app.vpn;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ElapsedRealtimeSupplier extends FunctionReferenceImpl implements Function0 {
    /**
     * The shared instance carries function-reference metadata: arity 0 to match the no-argument
     * invoke, and a signature for a static method returning long.
     */
    public static final ElapsedRealtimeSupplier ELAPSED_REALTIME = new ElapsedRealtimeSupplier(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }

    public ElapsedRealtimeSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
