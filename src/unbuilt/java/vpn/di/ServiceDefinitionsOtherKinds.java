package vpn.di;

import app.vpn.config.ServiceConfig;
import app.vpn.protocol.ProtocolSettings;

import app.coroutines.U_2;
import app.coroutines.b0_2;
import app.coroutines.k_2;
import app.coroutines.s_2;

import android.app.Service;

import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer;

import e4.z_2;

import f4.q_2;

/**
 * The modes of ServiceDefinitions that belong to another protocol's settings hook (mode 1) and to
 * kotlinx.coroutines' flow-invariant fold (the default), moved here unchanged so that the VPN
 * process's notification definition compiles on its own. Not built.
 */
final class ServiceDefinitionsOtherKinds {
    private ServiceDefinitionsOtherKinds() {
    }

    static Object invoke(int mode, Object delegate, Object obj, Object obj2) {
        switch (mode) {
            case 1:
                Service service2 = (Service) obj;
                ServiceConfig serviceConfig2 = (ServiceConfig) obj2;
                return VpnLibraryInitializer.create((ProtocolSettings) delegate, service2, serviceConfig2);
            default:
                // Fold step over context elements. Each element identical to the collector's own
                // adds 1, and a mismatch returns Integer.MIN_VALUE so the total cannot match a
                // real count.
                int intValue = (Integer) obj;
                kotlin.coroutines.CoroutineContext.Element coroutineContext2 = (kotlin.coroutines.CoroutineContext.Element) obj2;
                kotlin.coroutines.CoroutineContext.Key key = coroutineContext2.getKey();
                kotlin.coroutines.CoroutineContext.Element element = ((z_2) delegate).e.G(key);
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
