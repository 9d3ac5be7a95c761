/*
 * Singleton Function0 that returns System.currentTimeMillis() boxed as a Long on each call, so the
 * clock can be passed wherever a Kotlin function value is expected.
 */
package vpn.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeMillisProvider extends FunctionReferenceImpl implements Function0 {
    public static final TimeMillisProvider clock = new TimeMillisProvider(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public TimeMillisProvider(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
