package app.vpn.control2;

import A3.C_2;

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

    public StopNotificationAction(ConnectionController connectionController, F3.d_2 continuation) {
        super(2, continuation);
        this.coordinator = connectionController;
    }

    @Override
    public final F3.d_2 create(Object obj, F3.d_2 continuation) {
        return new StopNotificationAction(this.coordinator, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Each call builds a fresh copy through create and runs it with C_2.a as the resume value.
        return ((StopNotificationAction) create((a4.u_2) obj, (F3.d_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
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
