package vpn.di;

import com.lanlevio.basevpn.vpn.internal.utils.StopVpnCommand;
import app.vpn2.VpnNotificationController;
import app.vpn2.VpnNotifier;

import P3.w_2;

import android.app.NotificationManager;
import android.app.Service;

import logging.Logger;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three unrelated bodies chosen by mode, with delegate typed per mode: Function2 for 0,
 * ProtocolSettings for 1, and z_2 for all others. Mode 0 is the VPN process's notification
 * definition; the others wait in ServiceDefinitionsOtherKinds.
 */
public final class ServiceDefinitions implements Function2 {
    public final int mode;
    public final Object delegate;

    public ServiceDefinitions(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                org.koin.core.scope.Scope scopeDefinition = (org.koin.core.scope.Scope) obj;
                org.koin.core.parameter.ParametersHolder parameterHolder = (org.koin.core.parameter.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scopeDefinition, "$this$factory");
                Intrinsics.checkNotNullParameter(parameterHolder, "<destruct>");
                // Callers must pass parameters in this order, Service at index 0 and StopVpnCommand
                // at 1. Swapping them breaks the typed lookup.
                Service service = (Service) parameterHolder.elementAt(0, w_2.a(Service.class));
                StopVpnCommand serviceConfig = (StopVpnCommand) parameterHolder.elementAt(1, w_2.a(StopVpnCommand.class));
                VpnNotifier vpnNotifications = (VpnNotifier) ((Function2) this.delegate).invoke(service, serviceConfig);
                // The caller's factory gets the first chance. A null result falls back to a
                // VpnNotificationController built from container lookups.
                if (vpnNotifications == null) {
                    // The NotificationManager lookup receives parameters derived from this service
                    // and config.
                    VpnSetupProvider parametersProvider = new VpnSetupProvider(service, 0, serviceConfig);
                    NotificationManager notificationManager = (NotificationManager) scopeDefinition.get(w_2.a(NotificationManager.class), null, parametersProvider);
                    Logger vpnServiceName = (Logger) scopeDefinition.get(w_2.a(Logger.class), null, null);
                    vpnNotifications = new VpnNotificationController(service, notificationManager, vpnServiceName);
                }
                return vpnNotifications;
            default:
                // Mode 1 and the coroutine-context fold stand in ServiceDefinitionsOtherKinds, which is not built.
                throw new IllegalStateException("definition mode " + this.mode + " is not built");
        }
    }
}
