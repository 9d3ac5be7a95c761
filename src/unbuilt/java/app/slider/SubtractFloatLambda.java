/*
 * One-argument function that subtracts the float it receives from the holder's d field and passes
 * the new value on to a wrapped callback.
 */
package app.slider;

import A3.Unit;

import O3.c_2;

import P3.l_2;
import P3.s_2;

public final class SubtractFloatLambda extends l_2 implements c_2 {
    public final int mode;
    public final s_2 state;
    public final l_2 callback;

    /**
     * function must be an l_2, otherwise the cast throws ClassCastException; both branches store
     * the same fields.
     */
    public SubtractFloatLambda(s_2 holder, c_2 function, int mode) {
        super(1);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.state = holder;
                this.callback = (l_2) function;
                break;
            default:
                this.state = holder;
                this.callback = (l_2) function;
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                float floatValue = ((Number) obj).floatValue();
                // With d at 10, invoke(3) leaves d at 7 and passes 7.0 to the callback.
                Float result = this.state.d -= floatValue;
                ((c_2) this.callback).invoke(result);
                return Unit.a;
            }
            default: {
                float floatValue = ((Number) obj).floatValue();
                Float result = this.state.d -= floatValue;
                ((c_2) this.callback).invoke(result);
                return Unit.a;
            }
        }
    }
}
