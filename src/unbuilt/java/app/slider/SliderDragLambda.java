/*
 * Step function that reads the current value from scope.e and turns its change since holder.d into
 * a delta. The strategy consumes part of that delta, and the consumed amount goes to the callback.
 * Once input is left unconsumed or the target is reached, the function stops the scope, which
 * means setting scope.i to false and calling a() on scope.d.
 */
package app.slider;

import A3.Unit;

import I.l0_2;

import O3.a_2;
import O3.c_2;

import P3.l_2;
import P3.s_2;

import o.p0;

public final class SliderDragLambda extends l_2 implements c_2 {
    public final int mode;
    public final float target;
    public final s_2 holder;
    public final p0 strategy;
    public final l_2 callback;

    /**
     * Mode 1 constructor: function must be an l_2, otherwise the cast throws, and it is later
     * invoked as a c_2 with a boxed Float.
     */
    public SliderDragLambda(float f, s_2 holder, p0 strategy, c_2 function) {
        super(1);
        this.mode = 1;
        this.target = f;
        this.holder = holder;
        this.strategy = strategy;
        this.callback = (l_2) function;
    }

    /**
     * Mode 0 constructor, which takes a SubtractFloatLambda as its callback.
     */
    public SliderDragLambda(float f, s_2 holder, p0 strategy, SubtractFloatLambda subtractFloatLambda) {
        super(1);
        this.mode = 0;
        this.target = f;
        this.holder = holder;
        this.strategy = strategy;
        this.callback = subtractFloatLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                l.l_2 scope = ((l.l_2) obj);
                float abs = Math.abs(((Number) scope.e.getValue()).floatValue());
                float absTarget = Math.abs(this.target);
                s_2 holder = this.holder;
                // When the value's magnitude reaches the target's, coerceToTarget clamps the
                // value, the scope is stopped either way, and holder.d is set to the clamped
                // value.
                if (abs >= absTarget) {
                    l0_2 valueState = scope.e;
                    float coerced = SliderAnimations.coerceToTarget(((Number) valueState.getValue()).floatValue(), this.target);
                    float delta = coerced - holder.d;
                    float consumed = this.strategy.a(delta);
                    SubtractFloatLambda subtractFloatLambda = (SubtractFloatLambda) this.callback;
                    subtractFloatLambda.invoke(consumed);
                    // More than 0.5 left unconsumed stops the scope early; for example, with a
                    // delta of 3 and 2 consumed, 1 is left over.
                    if (Math.abs(delta - consumed) > 0.5f) {
                        scope.i.setValue(Boolean.FALSE);
                        ((a_2) scope.d).a();
                    }
                    scope.i.setValue(Boolean.FALSE);
                    ((a_2) scope.d).a();
                    holder.d = coerced;
                } else {
                    l0_2 valueState = scope.e;
                    float delta = ((Number) valueState.getValue()).floatValue() - holder.d;
                    float consumed = this.strategy.a(delta);
                    SubtractFloatLambda subtractFloatLambda = (SubtractFloatLambda) this.callback;
                    subtractFloatLambda.invoke(consumed);
                    if (Math.abs(delta - consumed) > 0.5f) {
                        scope.i.setValue(Boolean.FALSE);
                        ((a_2) scope.d).a();
                    }
                    // Below the target, holder.d follows the raw value, so the next delta is
                    // measured from that value no matter how much was consumed.
                    holder.d = ((Number) valueState.getValue()).floatValue();
                }
                return Unit.a;
            }
            default:
                l.l_2 scope = ((l.l_2) obj);
                float coerced = SliderAnimations.coerceToTarget(((Number) scope.e.getValue()).floatValue(), this.target);
                s_2 holder = this.holder;
                float delta = coerced - holder.d;
                float consumed = this.strategy.a(delta);
                ((c_2) this.callback).invoke(Float.valueOf(consumed));
                // Besides leftover input, mode 1 also stops the scope when coerceToTarget changed
                // the value.
                if (Math.abs(delta - consumed) > 0.5f || coerced != ((Number) scope.e.getValue()).floatValue()) {
                    scope.i.setValue(Boolean.FALSE);
                    ((a_2) scope.d).a();
                }
                // Mode 1 moves holder.d forward only by the consumed amount: with holder.d at 2, a
                // value of 5 and 2 consumed, holder.d becomes 4.
                holder.d += consumed;
                return Unit.a;
        }
    }
}
