/*
 * One-argument callbacks that read or cast their input and return the same value; the three shared
 * instances differ only in kind.
 */
package text.input;

import java.util.List;

public final class InputCallbackFunction extends gd.m_2 implements fd.c_2 {
    public static final InputCallbackFunction longSink = new InputCallbackFunction(1, 0);
    public static final InputCallbackFunction listSink = new InputCallbackFunction(1, 1);
    public static final InputCallbackFunction stateSink = new InputCallbackFunction(1, 2);
    // Selects which of the bodies in invoke runs.
    public final int kind;

    public InputCallbackFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // A wrong argument type throws ClassCastException; null throws in cases 0 and 2, where
            // a method or field is read.
            case 0:
                ((Number) obj).longValue();
                return sc.q_2.a;
            case 1:
                List it = (List) obj;
                return sc.q_2.a;
            default:
                int it2 = ((l2.k_2) obj).a;
                return sc.q_2.a;
        }
    }
}
