/*
 * Coroutine body that passes DISCONNECTED to the owner's stateFlow and null to lastError, both
 * through i, and then calls VpnManager.scheduleReconnect. f creates an instance and runs it
 * immediately.
 */
package app.tunnel;

import com.alsazo.app.data.model.VpnState;

public final class ResetStateCoroutine extends H3.i_2 implements O3.e_2 {
    public final VpnManager owner;

    public ResetStateCoroutine(VpnManager owner, F3.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new ResetStateCoroutine(this.owner, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        ResetStateCoroutine coroutine = (ResetStateCoroutine) this.create(p1, (F3.d_2) p2);
        A3.C_2 unit = A3.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p3.a_2.t0(result);
        this.owner.stateFlow.i(VpnState.DISCONNECTED);
        this.owner.lastError.i(null);
        // Runs after the state and error updates, so scheduling starts from a DISCONNECTED state
        // with no error recorded.
        VpnManager.scheduleReconnect(this.owner);
        return A3.C_2.a;
    }
}
