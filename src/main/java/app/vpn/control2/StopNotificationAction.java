package app.vpn.control2;

import kotlin.Unit;


import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryHolder;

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
        // Each call builds a fresh copy through create and runs it with Unit.INSTANCE as the resume value.
        return ((StopNotificationAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3.a_2.t0(obj);
        // The notifier's stop leaves the foreground state and removes the notification.
        ((ActivityRetainedComponentBuilderImpl) this.coordinator.serviceBinder).foregroundNotifier.stopNotification();
        // The supplier's value is unboxed, so a null from it throws NullPointerException.
        if (!((Boolean) ((kotlin.jvm.functions.Function0) this.coordinator.config).invoke()).booleanValue()) {
            ((ControllerFactoryHolder) this.coordinator.logger).controllerFactoryDependencies.observability.reset();
        }
        return Unit.INSTANCE;
    }
}
