package app.slider;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import P3.s_2;

/**
 * Subtracts each incoming amount from the holder's d and hands the new total to the callback.
 */
public final class SubtractFloatLambda extends Lambda implements Function1 {
    public final int mode;
    public final s_2 state;
    public final Lambda callback;

    public SubtractFloatLambda(s_2 holder, Function1 function, int mode) {
        super(1);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.state = holder;
                this.callback = (Lambda) function;
                break;
            default:
                this.state = holder;
                this.callback = (Lambda) function;
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                float floatValue = ((Number) obj).floatValue();
                // Example: d is 10 and the input is 3, so d becomes 7 and the callback receives 7.
                Float result = this.state.d -= floatValue;
                ((Function1) this.callback).invoke(result);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                float floatValue = ((Number) obj).floatValue();
                Float result = this.state.d -= floatValue;
                ((Function1) this.callback).invoke(result);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
