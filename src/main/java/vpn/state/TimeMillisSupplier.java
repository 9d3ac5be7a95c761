/*
 * Provides the current wall-clock time in milliseconds as a Function0 through the static clock
 * singleton, reading System.currentTimeMillis() again on every invoke.
 */
package vpn.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeMillisSupplier extends FunctionReferenceImpl implements Function0 {
    public static final TimeMillisSupplier clock = new TimeMillisSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public TimeMillisSupplier(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
