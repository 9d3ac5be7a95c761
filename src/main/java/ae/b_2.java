package ae;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * OkHttp's timeout check under the name that the decompiled files call it by.
 */
public final class b_2 {
    private b_2() {
    }

    /** OkHttp's checkDuration("timeout", duration, unit): the duration in milliseconds. */
    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
