/*
 * Forwards pointer data to target according to kind. Kind 0 passes the a field of a d1.c_2 to
 * target.a. Any other kind computes a delta from a q1.r_2 through q1.p_2.f, passes it to target.e,
 * then calls change.a().
 */
package app.coroutine;

public final class PointerEventListener extends gd.m_2 implements fd.c_2 {
    public final int kind;
    public final a0.q1_2 target;

    public PointerEventListener(a0.q1_2 target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0:
                long position = ((d1.c_2) event).a;
                this.target.a(position);
                return sc.q_2.a;
            default:
                q1.r_2 change = (q1.r_2) event;
                long delta = q1.p_2.f(change, false);
                this.target.e(delta);
                change.a();
                return sc.q_2.a;
        }
    }
}
