/*
 * Shared stateless provider whose invoke always returns null, usable as an empty Function0.
 */
package vpn.di;

import kotlin.jvm.functions.Function0;

public final class NullProvider implements Function0 {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object invoke() {
        return null;
    }
}
