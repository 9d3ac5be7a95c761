/*
 * Holds the nine inputs the ConnectionController is built from and gives them value semantics
 * through field-wise equals, a combined hash and a toString in constructor order. VpnController
 * fills it with seven values taken from VpnControllerDependencies, plus the state flow and
 * SyncAdapter it creates itself. As a result, the coordinator holds references to the same flow
 * and reporter as the controller.
 */
package app.vpn.control2;

import app.runtime.Clock;
import app.runtime.VpnDispatchers;
import app.statesync.ServiceHelper;
import app.statesync.SyncAdapter;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryHolder;

public final class VpnControllerStateCoordinatorDependencies {
    public final Clock clock;
    public final ServiceHelper broadcaster;
    public final VpnDispatchers dispatchers;
    public final ControllerFactoryHolder disconnectMetadata;
    public final kotlin.jvm.functions.Function0 isUiBound;
    public final ActivityRetainedComponentBuilderImpl notifier;
    public final ControllerFactoryHolder stopSelfRequester;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public final SyncAdapter transitionReporter;

    public VpnControllerStateCoordinatorDependencies(VpnDispatchers dispatchers, ActivityRetainedComponentBuilderImpl notifier, ServiceHelper broadcaster, ControllerFactoryHolder disconnectMetadata, Clock clock, ControllerFactoryHolder stopSelfRequester, kotlin.jvm.functions.Function0 isUiBound, kotlinx.coroutines.flow.MutableStateFlow stateFlow, SyncAdapter transitionReporter) {
        // Only clock goes through P3.k_2.f; the other eight parameters are stored as given.
        P3.k_2.f(clock, "clock");
        this.dispatchers = dispatchers;
        this.notifier = notifier;
        this.broadcaster = broadcaster;
        this.disconnectMetadata = disconnectMetadata;
        this.clock = clock;
        this.stopSelfRequester = stopSelfRequester;
        this.isUiBound = isUiBound;
        this.stateFlow = stateFlow;
        this.transitionReporter = transitionReporter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnControllerStateCoordinatorDependencies)) {
            return false;
        }
        VpnControllerStateCoordinatorDependencies vpnControllerStateCoordinatorDependencies = (VpnControllerStateCoordinatorDependencies) obj;
        // Fields are checked in constructor order, stopping at the first mismatch. Only clock uses
        // P3.k_2.a; the others use their own equals, so stateFlow and transitionReporter compare
        // by whatever equality those types define.
        if (!this.dispatchers.equals(vpnControllerStateCoordinatorDependencies.dispatchers)) {
            return false;
        }
        if (!this.notifier.equals(vpnControllerStateCoordinatorDependencies.notifier)) {
            return false;
        }
        if (!this.broadcaster.equals(vpnControllerStateCoordinatorDependencies.broadcaster)) {
            return false;
        }
        if (!this.disconnectMetadata.equals(vpnControllerStateCoordinatorDependencies.disconnectMetadata)) {
            return false;
        }
        if (!P3.k_2.a(this.clock, vpnControllerStateCoordinatorDependencies.clock)) {
            return false;
        }
        if (!this.stopSelfRequester.equals(vpnControllerStateCoordinatorDependencies.stopSelfRequester)) {
            return false;
        }
        if (!this.isUiBound.equals(vpnControllerStateCoordinatorDependencies.isUiBound)) {
            return false;
        }
        if (!this.stateFlow.equals(vpnControllerStateCoordinatorDependencies.stateFlow)) {
            return false;
        }
        if (!this.transitionReporter.equals(vpnControllerStateCoordinatorDependencies.transitionReporter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Evaluates as h(dispatchers)*31^8 + h(notifier)*31^7 + ... + h(transitionReporter) in
        // wrapping int arithmetic. For example, if all fields hashed to 0 except stateFlow to 1
        // and transitionReporter to 3, the result would be 1*31 + 3 = 34.
        return this.transitionReporter.hashCode() + ((this.stateFlow.hashCode() + ((this.isUiBound.hashCode() + ((this.stopSelfRequester.hashCode() + ((this.clock.hashCode() + ((this.disconnectMetadata.hashCode() + ((this.broadcaster.hashCode() + ((this.notifier.hashCode() + (this.dispatchers.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Printing this bundle also prints the state flow and the reporter through their own
        // toString.
        return "VpnControllerStateCoordinatorDependencies(dispatchers=" + this.dispatchers + ", notifier=" + this.notifier + ", broadcaster=" + this.broadcaster + ", disconnectMetadata=" + this.disconnectMetadata + ", clock=" + this.clock + ", stopSelfRequester=" + this.stopSelfRequester + ", isUiBound=" + this.isUiBound + ", stateFlow=" + this.stateFlow + ", transitionReporter=" + this.transitionReporter + ")";
    }
}
