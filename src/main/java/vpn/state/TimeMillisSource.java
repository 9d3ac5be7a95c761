package vpn.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to System.currentTimeMillis. invoke returns wall-clock millis, which are not
 * monotonic across clock changes.
 */
public final class TimeMillisSource extends FunctionReferenceImpl implements Function0 {
    public static final TimeMillisSource clock = new TimeMillisSource(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public TimeMillisSource(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
