/*
 * A shared no-argument function object that returns the current wall-clock time in milliseconds,
 * boxed as a Long.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public final class CurrentTimeMillisFunction implements O3.a_2 {
    public static final CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object a() {
        // The clock is read on every call; it can go backwards if the system clock is adjusted.
        return Long.valueOf(System.currentTimeMillis());
    }

    /**
     * The arguments are ignored, so the values passed for INSTANCE have no effect.
     */
    public CurrentTimeMillisFunction(int i, Class cls, String str, String str2, int i2) {
    }
}
