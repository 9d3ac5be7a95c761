package vpn.di;

import app.vpn.channel.VpnServiceName;
import app.vpn.config.ServiceConfig;
import app.vpn2.VpnNotificationController;
import app.vpn.notification.VpnNotifications;
import app.vpn.protocol.ProtocolSettings;

import P3.w_2;

import app.coroutines.U_2;
import app.coroutines.b0_2;
import app.coroutines.k_2;
import app.coroutines.s_2;

import android.app.NotificationManager;
import android.app.Service;

import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer;

import e4.z_2;

import f4.q_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three unrelated bodies chosen by mode, with delegate typed per mode: Function2 for 0,
 * ProtocolSettings for 1, and z_2 for all others.
 */
public final class ServiceDefinitions implements Function2 {
    public final int mode;
    public final Object delegate;

    public ServiceDefinitions(int mode, Object obj) {
        this.mode = mode;
        this.delegate = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                T4.a_2 scopeDefinition = (T4.a_2) obj;
                P4.a_2 parameterHolder = (P4.a_2) obj2;
                Intrinsics.checkNotNullParameter(scopeDefinition, "$this$factory");
                Intrinsics.checkNotNullParameter(parameterHolder, "<destruct>");
                // Callers must pass parameters in this order, Service at index 0 and ServiceConfig
                // at 1. Swapping them breaks the typed lookup.
                Service service = (Service) parameterHolder.a(0, w_2.a(Service.class));
                ServiceConfig serviceConfig = (ServiceConfig) parameterHolder.a(1, w_2.a(ServiceConfig.class));
                VpnNotifications vpnNotifications = (VpnNotifications) ((Function2) this.delegate).invoke(service, serviceConfig);
                // The caller's factory gets the first chance. A null result falls back to a
                // VpnNotificationController built from container lookups.
                if (vpnNotifications == null) {
                    // The NotificationManager lookup receives parameters derived from this service
                    // and config.
                    VpnSetupProvider parametersProvider = new VpnSetupProvider(service, 0, serviceConfig);
                    NotificationManager notificationManager = (NotificationManager) scopeDefinition.a(w_2.a(NotificationManager.class), parametersProvider);
                    VpnServiceName vpnServiceName = (VpnServiceName) scopeDefinition.a(w_2.a(VpnServiceName.class), null);
                    vpnNotifications = new VpnNotificationController(service, notificationManager, vpnServiceName);
                }
                return vpnNotifications;
            case 1:
                Service service2 = (Service) obj;
                ServiceConfig serviceConfig2 = (ServiceConfig) obj2;
                return VpnLibraryInitializer.create((ProtocolSettings) this.delegate, service2, serviceConfig2);
            default:
                // Fold step over context elements. Each element identical to the collector's own
                // adds 1, and a mismatch returns Integer.MIN_VALUE so the total cannot match a
                // real count.
                int intValue = (Integer) obj;
                kotlin.coroutines.CoroutineContext.Element coroutineContext2 = (kotlin.coroutines.CoroutineContext.Element) obj2;
                kotlin.coroutines.CoroutineContext.Key key = coroutineContext2.getKey();
                kotlin.coroutines.CoroutineContext.Element element = ((z_2) this.delegate).e.G(key);
                if (key != s_2.e) {
                    if (coroutineContext2 != element) {
                        return Integer.MIN_VALUE;
                    }
                    return intValue + 1;
                }
                U_2 clientJob = (U_2) element;
                U_2 clientJob2 = (U_2) coroutineContext2;
                // walk up through scope coroutines until the collector's job is reached
                while (true) {
                    if (clientJob2 == null) {
                        clientJob2 = null;
                        break;
                    }
                    if (clientJob2 == clientJob) {
                        break;
                    }
                    if (clientJob2 instanceof q_2) {
                        k_2 jobHandle = (k_2) b0_2.e.get((q_2) clientJob2);
                        clientJob2 = jobHandle != null ? jobHandle.getParent() : null;
                    } else {
                        break;
                    }
                }
                if (clientJob2 != clientJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + clientJob2 + ", expected child of " + clientJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // When both jobs are null they match, but nothing is counted.
                return clientJob != null ? intValue + 1 : intValue;
        }
    }
}
