/*
 * Exposes System.currentTimeMillis() as a zero-argument Kotlin function reference through the
 * shared clock instance. Each invoke reads the wall clock again and boxes the result.
 */
package vpn.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeMillisSource extends FunctionReferenceImpl implements Function0 {
    public static final TimeMillisSource clock = new TimeMillisSource(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public TimeMillisSource(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
