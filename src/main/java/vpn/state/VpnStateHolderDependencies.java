/*
 * Constructor-argument bundle for VpnStateHolder, which reads its logger, stateStore,
 * commandFacade and runtime. It also carries the health flow, the health ping, a metrics snapshot
 * action and the shutdown coordinator, and all eight fields take part in equality and hashing.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.statesync.ServiceHelper;
import app.vpn.control.VpnSessionManager;
import app.vpn.protocol.VpnLogger;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStateHolderDependencies {
    public final VpnLogger logger;
    public final RpcSession stateStore;
    public final kotlinx.coroutines.flow.MutableStateFlow health;
    public final DelayedCall healthPing;
    public final StateSyncAction healthTransitionMetricsSnapshot;
    public final ServiceHelper commandFacade;
    public final NoVpnServiceDeclared shutdownCoordinator;
    public final VpnSessionManager runtime;

    public VpnStateHolderDependencies(VpnLogger vpnLogger, RpcSession rpcSession, kotlinx.coroutines.flow.MutableStateFlow healthMonitor, DelayedCall delayedCall, StateSyncAction stateSyncAction, ServiceHelper serviceHelper, NoVpnServiceDeclared noVpnServiceDeclared, VpnSessionManager vpnSessionManager) {
        // Only health is null-checked. A null in any other field passes the constructor, but
        // equals or hashCode then throws NullPointerException when this instance is the receiver.
        Intrinsics.checkNotNullParameter(healthMonitor, "health");
        this.logger = vpnLogger;
        this.stateStore = rpcSession;
        this.health = healthMonitor;
        this.healthPing = delayedCall;
        // StateSyncAction does not override equals or hashCode, so two bundles are equal only when
        // they share the same action instance.
        this.healthTransitionMetricsSnapshot = stateSyncAction;
        this.commandFacade = serviceHelper;
        this.shutdownCoordinator = noVpnServiceDeclared;
        this.runtime = vpnSessionManager;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnStateHolderDependencies)) {
            return false;
        }
        VpnStateHolderDependencies vpnStateHolderDependencies = (VpnStateHolderDependencies) obj;
        if (!this.logger.equals(vpnStateHolderDependencies.logger) || !this.stateStore.equals(vpnStateHolderDependencies.stateStore) || !Intrinsics.areEqual(this.health, vpnStateHolderDependencies.health) || !this.healthPing.equals(vpnStateHolderDependencies.healthPing) || !this.healthTransitionMetricsSnapshot.equals(vpnStateHolderDependencies.healthTransitionMetricsSnapshot) || !this.commandFacade.equals(vpnStateHolderDependencies.commandFacade) || !this.shutdownCoordinator.equals(vpnStateHolderDependencies.shutdownCoordinator) || !this.runtime.equals(vpnStateHolderDependencies.runtime)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the eight field hashes in declaration order with a multiplier of 31. With two
        // fields a and b the value is b + a * 31, and each later field h gives h + previous * 31.
        return this.runtime.hashCode() + ((this.shutdownCoordinator.hashCode() + ((this.commandFacade.hashCode() + ((this.healthTransitionMetricsSnapshot.hashCode() + ((this.healthPing.hashCode() + ((this.health.hashCode() + ((this.stateStore.hashCode() + (this.logger.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "VpnStateHolderDependencies(logger=" + this.logger + ", stateStore=" + this.stateStore + ", health=" + this.health + ", healthPing=" + this.healthPing + ", healthTransitionMetricsSnapshot=" + this.healthTransitionMetricsSnapshot + ", commandFacade=" + this.commandFacade + ", shutdownCoordinator=" + this.shutdownCoordinator + ", runtime=" + this.runtime + ')';
    }
}
