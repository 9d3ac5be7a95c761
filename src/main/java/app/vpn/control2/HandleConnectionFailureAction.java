/*
 * Publishes DISCONNECTED after a failed connection attempt, handing CONNECTION_FAILED to
 * prepareDisconnectWithReason as the reason. Unlike the plain disconnect action, it never resets
 * observability, always logs the cause and always completes with Unit.INSTANCE. The captured time
 * and request go straight to setState. create and f copy and run the instance the same way as the
 * other actions.
 */
package app.vpn.control2;

import kotlin.Unit;

import app.vpn.state.ConnectRequest;
import app.vpn.status.VpnStatus;
import com.alsazo.app.data.model.VpnState;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryHolder;

public final class HandleConnectionFailureAction extends H3.i_2 implements O3.e_2 {
    public final Throwable cause;
    public final ConnectionController coordinator;
    public final ConnectRequest metadata;
    public final long sinceMillis;

    public HandleConnectionFailureAction(ConnectionController connectionController, long since, ConnectRequest connectRequest, Throwable cause, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.coordinator = connectionController;
        this.sinceMillis = since;
        this.metadata = connectRequest;
        this.cause = cause;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HandleConnectionFailureAction(this.coordinator, this.sinceMillis, this.metadata, this.cause, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((HandleConnectionFailureAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        ((ControllerFactoryHolder) this.coordinator.metrics).controllerFactoryDependencies.prepareDisconnectWithReason.invoke(VpnStatus.CONNECTION_FAILED);
        this.coordinator.setState(VpnState.DISCONNECTED, this.sinceMillis, null, this.metadata);
        ActivityRetainedComponentBuilderImpl notifier = (ActivityRetainedComponentBuilderImpl) this.coordinator.serviceBinder;
        notifier.foregroundNotifier.stopNotification();
        // A null cause is still logged, because string concatenation renders it as "Notification
        // error: null".
        notifier.errorReporter.error("Notification error: " + this.cause);
        return Unit.INSTANCE;
    }
}
