/*
 * A no-argument function that passes false to the wrapped callback and then returns Unit.
 */
package com.alsazo.app.vpn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FalseCallbackAction implements Function0 {
    public final Function1 callback;
    public final int id;

    public FalseCallbackAction(Function1 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any id, whether 0 or not, sends Boolean.FALSE to
        // the callback.
        switch (this.id) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
