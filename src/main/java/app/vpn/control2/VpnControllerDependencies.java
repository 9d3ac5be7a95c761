/*
 * Holds the ten inputs VpnController needs and gives them value semantics. Two bundles are equal
 * when all ten fields are equal, the hash mixes all ten, and toString prints them in constructor
 * order. VpnController reads every field while building itself. It passes clock, notifier,
 * broadcaster, disconnectMetadata, isUiBound and stopSelfRequester on to the coordinator's own
 * bundle.
 */
package app.vpn.control2;

import app.observability.Observability;
import app.runtime.Clock;
import app.runtime.VpnDispatchers;
import app.statesync.ServiceHelper;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryHolder;

public final class VpnControllerDependencies {
    public final Clock clock;
    public final kotlinx.coroutines.CoroutineScope baseScope;
    public final ServiceHelper broadcaster;
    public final VpnDispatchers dispatchers;
    public final ControllerFactoryHolder disconnectMetadata;
    public final kotlin.jvm.functions.Function0 isUiBound;
    public final ActivityRetainedComponentBuilderImpl notifier;
    public final Observability observability;
    public final ControllerFactoryHolder stopSelfRequester;
    public final VpnSessionController tunnel;

    public VpnControllerDependencies(VpnDispatchers dispatchers, VpnSessionController tunnel, ActivityRetainedComponentBuilderImpl notifier, ServiceHelper broadcaster, ControllerFactoryHolder disconnectMetadata, Clock clock, ControllerFactoryHolder stopSelfRequester, kotlin.jvm.functions.Function0 isUiBound, kotlinx.coroutines.CoroutineScope baseScope, Observability observability) {
        // Only clock, baseScope and observability are passed to P3.k_2.f with their parameter
        // names; the other seven are stored as given.
        P3.k_2.f(clock, "clock");
        P3.k_2.f(baseScope, "baseScope");
        P3.k_2.f(observability, "observability");
        this.dispatchers = dispatchers;
        this.tunnel = tunnel;
        this.notifier = notifier;
        this.broadcaster = broadcaster;
        this.disconnectMetadata = disconnectMetadata;
        this.clock = clock;
        this.stopSelfRequester = stopSelfRequester;
        this.isUiBound = isUiBound;
        this.baseScope = baseScope;
        this.observability = observability;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnControllerDependencies)) {
            return false;
        }
        VpnControllerDependencies vpnControllerDependencies = (VpnControllerDependencies) obj;
        // Fields are compared in constructor order, and the first mismatch returns false. clock,
        // baseScope and observability are compared through P3.k_2.a, the rest through their own
        // equals.
        if (!this.dispatchers.equals(vpnControllerDependencies.dispatchers)) {
            return false;
        }
        if (!this.tunnel.equals(vpnControllerDependencies.tunnel)) {
            return false;
        }
        if (!this.notifier.equals(vpnControllerDependencies.notifier)) {
            return false;
        }
        if (!this.broadcaster.equals(vpnControllerDependencies.broadcaster)) {
            return false;
        }
        if (!this.disconnectMetadata.equals(vpnControllerDependencies.disconnectMetadata)) {
            return false;
        }
        if (!P3.k_2.a(this.clock, vpnControllerDependencies.clock)) {
            return false;
        }
        if (!this.stopSelfRequester.equals(vpnControllerDependencies.stopSelfRequester)) {
            return false;
        }
        if (!this.isUiBound.equals(vpnControllerDependencies.isUiBound)) {
            return false;
        }
        if (!P3.k_2.a(this.baseScope, vpnControllerDependencies.baseScope)) {
            return false;
        }
        if (!P3.k_2.a(this.observability, vpnControllerDependencies.observability)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Evaluates as the usual 31-based polynomial with dispatchers as the highest term:
        // h(dispatchers)*31^9 + h(tunnel)*31^8 + ... + h(observability), wrapping on int overflow.
        // For example, if every field hashed to 0 except baseScope to 2 and observability to 5,
        // the result would be 2*31 + 5 = 67.
        return this.observability.hashCode() + ((this.baseScope.hashCode() + ((this.isUiBound.hashCode() + ((this.stopSelfRequester.hashCode() + ((this.clock.hashCode() + ((this.disconnectMetadata.hashCode() + ((this.broadcaster.hashCode() + ((this.notifier.hashCode() + ((this.tunnel.hashCode() + (this.dispatchers.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Each field is rendered by string concatenation, so the output depends on each
        // dependency's own toString.
        return "VpnControllerDependencies(dispatchers=" + this.dispatchers + ", tunnel=" + this.tunnel + ", notifier=" + this.notifier + ", broadcaster=" + this.broadcaster + ", disconnectMetadata=" + this.disconnectMetadata + ", clock=" + this.clock + ", stopSelfRequester=" + this.stopSelfRequester + ", isUiBound=" + this.isUiBound + ", baseScope=" + this.baseScope + ", observability=" + this.observability + ")";
    }
}
