/*
 * Bundles the ten collaborators a periodic VPN state sync needs, among them a coroutine scope, an
 * IPC client adapter, two RpcSession and two ServiceHelper roles, a shared shutdown flag, a
 * logger, the profile config and a health resolver, so they travel as one value. Equality, hashing
 * and toString cover every field in declaration order.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.session.VpnClientAdapter;
import app.statesync.ServiceHelper;
import app.suspend.HealthResolver;
import app.vpn.protocol.VpnLogger;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VpnPeriodicStateSyncDependencies {
    public final CoroutineScope scope;
    public final VpnClientAdapter ipcClient;
    public final RpcSession stateStore;
    public final ServiceHelper socketProbe;
    /**
     * AtomicBoolean keeps Object's identity equals, so two bundles are equal only when they hold
     * the very same flag instance.
     */
    public final AtomicBoolean isShutdown;
    public final VpnLogger logger;
    public final ProfileConfig config;
    public final ServiceHelper contactTracker;
    public final HealthResolver healthResolver;
    public final RpcSession epochGate;
    /**
     * Parameters map to fields in order: rpcSession to stateStore, rpcSession2 to epochGate,
     * serviceHelper to socketProbe and serviceHelper2 to contactTracker, so swapping same-typed
     * arguments compiles but mixes up the roles.
     */
    public VpnPeriodicStateSyncDependencies(CoroutineScope scopeHolder, VpnClientAdapter vpnClientAdapter, RpcSession rpcSession, ServiceHelper serviceHelper, AtomicBoolean atomicBoolean, VpnLogger vpnLogger, ProfileConfig profileConfig, ServiceHelper serviceHelper2, HealthResolver healthResolver2, RpcSession rpcSession2) {
        this.scope = scopeHolder;
        this.ipcClient = vpnClientAdapter;
        this.stateStore = rpcSession;
        this.socketProbe = serviceHelper;
        this.isShutdown = atomicBoolean;
        this.logger = vpnLogger;
        this.config = profileConfig;
        this.contactTracker = serviceHelper2;
        this.healthResolver = healthResolver2;
        this.epochGate = rpcSession2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VpnPeriodicStateSyncDependencies)) {
            return false;
        }
        VpnPeriodicStateSyncDependencies vpnPeriodicStateSyncDependencies = (VpnPeriodicStateSyncDependencies) object;
        // Compares field by field with equals and stops at the first mismatch; a null field throws
        // NullPointerException, as no field is null-checked.
        return this.scope.equals(vpnPeriodicStateSyncDependencies.scope) && this.ipcClient.equals(vpnPeriodicStateSyncDependencies.ipcClient) && this.stateStore.equals(vpnPeriodicStateSyncDependencies.stateStore) && this.socketProbe.equals(vpnPeriodicStateSyncDependencies.socketProbe) && this.isShutdown.equals(vpnPeriodicStateSyncDependencies.isShutdown) && this.logger.equals(vpnPeriodicStateSyncDependencies.logger) && this.config.equals(vpnPeriodicStateSyncDependencies.config) && this.contactTracker.equals(vpnPeriodicStateSyncDependencies.contactTracker) && this.healthResolver.equals(vpnPeriodicStateSyncDependencies.healthResolver) && this.epochGate.equals(vpnPeriodicStateSyncDependencies.epochGate);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold starting from scope and ending with epochGate, in the same field
        // order that equals uses.
        return this.epochGate.hashCode() + ((this.healthResolver.hashCode() + ((this.contactTracker.hashCode() + ((this.config.hashCode() + ((this.logger.hashCode() + ((this.isShutdown.hashCode() + ((this.socketProbe.hashCode() + ((this.stateStore.hashCode() + ((this.ipcClient.hashCode() + (this.scope.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VpnPeriodicStateSyncDependencies(scope=" + this.scope + ", ipcClient=" + this.ipcClient + ", stateStore=" + this.stateStore + ", socketProbe=" + this.socketProbe + ", isShutdown=" + this.isShutdown + ", logger=" + this.logger + ", config=" + this.config + ", contactTracker=" + this.contactTracker + ", healthResolver=" + this.healthResolver + ", epochGate=" + this.epochGate + ")";
    }
}
