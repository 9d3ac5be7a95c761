package app.vpn.control2;

import kotlin.Unit;

import app.notification.ForegroundNotifier;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryHolder;
import com.lanlevio.basevpn.vpn.internal.service.VpnServiceSupplier;

/**
 * Coroutine step that removes the foreground notification. It resets observability only when the
 * config supplier yields false.
 */
public final class StopNotificationAction extends H3.i_2 implements O3.e_2 {
    public final ConnectionController coordinator;

    public StopNotificationAction(ConnectionController connectionController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.coordinator = connectionController;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StopNotificationAction(this.coordinator, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Each call builds a fresh copy through create and runs it with C_2.a as the resume value.
        return ((StopNotificationAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        ForegroundNotifier foregroundNotifier = (ForegroundNotifier) ((ActivityRetainedComponentBuilderImpl) this.coordinator.notifier).foregroundNotifier;
        // On Android, flag 1 removes the notification as well as leaving the foreground state.
        foregroundNotifier.service.stopForeground(1);
        foregroundNotifier.logger.d("Notification stopped");
        // The supplier's value is unboxed, so a null from get() throws NullPointerException.
        if (!((Boolean) ((VpnServiceSupplier) this.coordinator.config).get()).booleanValue()) {
            ((ControllerFactoryHolder) this.coordinator.logger).controllerDependencies.observability.reset();
        }
        return C_2.a;
    }
}
