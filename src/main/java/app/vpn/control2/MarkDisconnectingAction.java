/*
 * Enters the DISCONNECTING state by updating the foreground notification to show DISCONNECTING,
 * then publishing the same state with the captured time and request. It neither starts nor stops
 * the notification; stopNotification is called by the disconnect and failure actions instead.
 * create and f copy and run the instance the same way as the other actions.
 */
package app.vpn.control2;

import kotlin.Unit;

import app.vpn.state.ConnectRequest;
import com.alsazo.app.data.model.VpnState;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;

public final class MarkDisconnectingAction extends H3.i_2 implements O3.e_2 {
    public final ConnectionController coordinator;
    public final ConnectRequest metadata;
    public final long sinceMillis;

    public MarkDisconnectingAction(ConnectionController connectionController, long since, ConnectRequest connectRequest, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.coordinator = connectionController;
        this.sinceMillis = since;
        this.metadata = connectRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MarkDisconnectingAction(this.coordinator, this.sinceMillis, this.metadata, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((MarkDisconnectingAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        ((ActivityRetainedComponentBuilderImpl) this.coordinator.serviceBinder).foregroundNotifier.updateNotification(VpnState.DISCONNECTING);
        this.coordinator.setState(VpnState.DISCONNECTING, this.sinceMillis, null, this.metadata);
        return Unit.INSTANCE;
    }
}
