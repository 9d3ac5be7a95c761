/*
 * Publishes CONNECTED on the connection controller with the captured time and request and a null
 * third argument to setState. It does not touch notifications or metrics. create rebuilds the
 * action around a new continuation from the three captured values, and f runs that copy straight
 * away.
 */
package app.vpn.control2;

import kotlin.Unit;

import app.vpn.state.ConnectRequest;
import com.alsazo.app.data.model.VpnState;

public final class MarkConnectedAction extends H3.i_2 implements O3.e_2 {
    public final ConnectionController coordinator;
    public final ConnectRequest metadata;
    public final long sinceMillis;

    public MarkConnectedAction(ConnectionController connectionController, long since, ConnectRequest connectRequest, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.coordinator = connectionController;
        this.sinceMillis = since;
        this.metadata = connectRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies every captured field, so a fresh run publishes the same time and request as the
        // original.
        return new MarkConnectedAction(this.coordinator, this.sinceMillis, this.metadata, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((MarkConnectedAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        // State, time and request are passed explicitly.
        this.coordinator.setState(VpnState.CONNECTED, this.sinceMillis, null, this.metadata);
        return Unit.INSTANCE;
    }
}
