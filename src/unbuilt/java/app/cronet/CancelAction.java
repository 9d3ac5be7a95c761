/*
 * Adapts a Call into a one-argument Kotlin function: invoking it cancels the stored call and
 * returns Unit, ignoring the argument.
 */
package app.cronet;

import calls.Call;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CancelAction implements Function1 {
    public final int kind;
    /**
     * Every invoke cancels this call, so a null call makes invoke throw NullPointerException.
     */
    public final Call call;
    
    public CancelAction(final Call call, final int kind) {
        this.kind = kind;
        this.call = call;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Both branches cancel the call, so kind does not change the effect.
        switch (this.kind) {
            default: {
                this.call.cancel();
                return Unit.INSTANCE;
            }
            case 0: {
                this.call.cancel();
                return Unit.INSTANCE;
            }
        }
    }
}
