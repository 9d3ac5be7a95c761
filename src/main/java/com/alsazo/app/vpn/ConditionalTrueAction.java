/*
 * A no-argument function that passes true to the wrapped callback only when it was built with
 * enabled set; in either case it returns Unit.
 */
package com.alsazo.app.vpn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalTrueAction implements Function0 {
    public final Function1 callback;
    public final boolean enabled;

    public ConditionalTrueAction(Function1 callback, boolean enabled) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // When enabled is false the callback is never called, so invoking this does nothing beyond
        // returning Unit.
        if (this.enabled) {
            this.callback.invoke(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
