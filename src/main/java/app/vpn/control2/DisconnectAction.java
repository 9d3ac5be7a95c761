/*
 * Moves the connection controller to DISCONNECTED for a given reason and cleans up afterwards.
 * invokeSuspend hands the reason to the metrics holder's prepareDisconnectWithReason and publishes
 * DISCONNECTED with the captured time and request. It then stops the foreground notification,
 * resets observability when the config supplier returns false, and logs the cause if one was
 * given. create copies the five captured values into a new instance around a new continuation, and
 * f builds such a copy and runs it at once.
 */
package app.vpn.control2;

import kotlin.Unit;

import app.vpn.state.ConnectRequest;
import app.vpn.status.VpnStatus;
import com.alsazo.app.data.model.VpnState;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryHolder;

public final class DisconnectAction extends H3.i_2 implements O3.e_2 {
    public final Throwable cause;
    public final ConnectionController coordinator;
    public final ConnectRequest metadata;
    public final VpnStatus reason;
    public final long sinceMillis;

    public DisconnectAction(ConnectionController connectionController, VpnStatus disconnectReason, long since, ConnectRequest connectRequest, Throwable cause, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.coordinator = connectionController;
        this.reason = disconnectReason;
        this.sinceMillis = since;
        this.metadata = connectRequest;
        this.cause = cause;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DisconnectAction(this.coordinator, this.reason, this.sinceMillis, this.metadata, this.cause, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((DisconnectAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        ((ControllerFactoryHolder) this.coordinator.metrics).controllerFactoryDependencies.prepareDisconnectWithReason.invoke(this.reason);
        this.coordinator.setState(VpnState.DISCONNECTED, this.sinceMillis, null, this.metadata);
        ActivityRetainedComponentBuilderImpl notifier = (ActivityRetainedComponentBuilderImpl) this.coordinator.serviceBinder;
        notifier.foregroundNotifier.stopNotification();
        // config is called as a no-argument function and its Boolean is unboxed; only a false
        // result triggers the reset.
        if (!((Boolean) ((kotlin.jvm.functions.Function0) this.coordinator.config).invoke()).booleanValue()) {
            ((ControllerFactoryHolder) this.coordinator.logger).controllerFactoryDependencies.observability.reset();
        }
        Throwable cause = this.cause;
        // With no cause, the step reports nothing and completes with null rather than Unit.INSTANCE.
        if (cause == null) {
            return null;
        }
        // Appends the cause's toString, which gives the exception class name followed by its
        // message.
        notifier.errorReporter.error("Notification error: " + cause);
        return Unit.INSTANCE;
    }
}
