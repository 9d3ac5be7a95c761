/*
 * Coroutine body whose one step passes unit to X on the stored scope, cast to qd.j1_2. Both
 * selector values take identical paths through create, invoke and invokeSuspend, so the selector
 * is only carried along when copying. invoke builds a fresh instance through create and runs
 * invokeSuspend at once, returning unit whatever invokeSuspend gives back.
 */
package app.display;

public final class OfferwallStartCoroutine extends yc.i_2 implements fd.e_2 {
    public final int openInBrowser;
    /**
     * Declared as qd.r_2 but cast to qd.j1_2 in invokeSuspend, so any other implementation here
     * fails with ClassCastException.
     */
    public final qd.r_2 scope;

    public OfferwallStartCoroutine(qd.r_2 scope, wc.c_2 continuation, int i) {
        super(2, continuation);
        this.openInBrowser = i;
        this.scope = scope;
    }

    @Override
    public final wc.c_2 create(Object obj, wc.c_2 continuation) {
        switch (this.openInBrowser) {
            case 0:
                return new OfferwallStartCoroutine(this.scope, continuation, 0);
            default:
                return new OfferwallStartCoroutine(this.scope, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.openInBrowser) {
            case 0:
                // The first argument is cast to td.j_2 and then dropped, since create keeps only
                // the scope and the new continuation.
                OfferwallStartCoroutine offerwallStartCoroutine = (OfferwallStartCoroutine) create((td.j_2) obj, (wc.c_2) obj2);
                sc.q_2 unit = sc.q_2.a;
                offerwallStartCoroutine.invokeSuspend(unit);
                return unit;
            default:
                OfferwallStartCoroutine offerwallStartCoroutine2 = (OfferwallStartCoroutine) create((td.j_2) obj, (wc.c_2) obj2);
                sc.q_2 unit2 = sc.q_2.a;
                offerwallStartCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xc.a_2 coroutineSingletons = xc.a_2.COROUTINE_SUSPENDED;
        sc.q_2 unit = sc.q_2.a;
        switch (this.openInBrowser) {
            case 0:
                id.a_2.I(obj);
                ((qd.j1_2) this.scope).X(unit);
                return unit;
            default:
                id.a_2.I(obj);
                ((qd.j1_2) this.scope).X(unit);
                return unit;
        }
    }
}
