/*
 * Immutable bundle of the ten collaborators behind the command path, from the command queue and
 * IPC clients to the shutdown flag and command facade, compared, hashed and printed field by
 * field. No field is null-checked, so a null field makes equals or hashCode throw
 * NullPointerException when this instance is the receiver.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.scope.ManagedScope;
import app.session.VpnClientAdapter;
import app.statesync.ServiceHelper;
import app.vpn.control.VpnSessionManager;
import app.vpn.control2.VpnSessionController;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VpnStateHolderInfrastructure {
    public final VpnSessionManager commandQueue;
    public final VpnSessionController serviceStarter;
    public final VpnClientAdapter commandIpcClient;
    public final VpnClientAdapter stateSyncClient;
    public final VpnSessionController readinessGate;
    public final ManagedScope managedScope;
    public final RpcSession stateStore;
    /**
     * AtomicBoolean keeps Object's identity equals and hashCode. Bundles are equal only when they
     * share the same flag instance, and the hash does not change when the flag's value flips.
     */
    public final AtomicBoolean isShutdown;
    public final NoVpnServiceDeclared shutdownCoordinator;
    public final ServiceHelper commandFacade;

    /**
     * The constructor takes two VpnClientAdapter and two VpnSessionController arguments by
     * position, so swapped arguments still compile. The order is serviceStarter before
     * readinessGate, and commandIpcClient before stateSyncClient.
     */
    public VpnStateHolderInfrastructure(VpnSessionManager commandQueue, VpnSessionController serviceStarter, VpnClientAdapter commandIpcClient, VpnClientAdapter stateSyncClient, VpnSessionController readinessGate, ManagedScope managedScope, RpcSession stateStore, AtomicBoolean isShutdown, NoVpnServiceDeclared shutdownCoordinator, ServiceHelper commandFacade) {
        this.commandQueue = commandQueue;
        this.serviceStarter = serviceStarter;
        this.commandIpcClient = commandIpcClient;
        this.stateSyncClient = stateSyncClient;
        this.readinessGate = readinessGate;
        this.managedScope = managedScope;
        this.stateStore = stateStore;
        this.isShutdown = isShutdown;
        this.shutdownCoordinator = shutdownCoordinator;
        this.commandFacade = commandFacade;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnStateHolderInfrastructure)) {
            return false;
        }
        VpnStateHolderInfrastructure vpnStateHolderInfrastructure = (VpnStateHolderInfrastructure) obj;
        if (!this.commandQueue.equals(vpnStateHolderInfrastructure.commandQueue) || !this.serviceStarter.equals(vpnStateHolderInfrastructure.serviceStarter) || !this.commandIpcClient.equals(vpnStateHolderInfrastructure.commandIpcClient) || !this.stateSyncClient.equals(vpnStateHolderInfrastructure.stateSyncClient) || !this.readinessGate.equals(vpnStateHolderInfrastructure.readinessGate) || !this.managedScope.equals(vpnStateHolderInfrastructure.managedScope) || !this.stateStore.equals(vpnStateHolderInfrastructure.stateStore) || !this.isShutdown.equals(vpnStateHolderInfrastructure.isShutdown) || !this.shutdownCoordinator.equals(vpnStateHolderInfrastructure.shutdownCoordinator) || !this.commandFacade.equals(vpnStateHolderInfrastructure.commandFacade)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same fold with a multiplier of 31 over all ten fields in declaration order,
        // starting from the commandQueue hash.
        return this.commandFacade.hashCode() + ((this.shutdownCoordinator.hashCode() + ((this.isShutdown.hashCode() + ((this.stateStore.hashCode() + ((this.managedScope.hashCode() + ((this.readinessGate.hashCode() + ((this.stateSyncClient.hashCode() + ((this.commandIpcClient.hashCode() + ((this.serviceStarter.hashCode() + (this.commandQueue.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "VpnStateHolderInfrastructure(commandQueue=" + this.commandQueue + ", serviceStarter=" + this.serviceStarter + ", commandIpcClient=" + this.commandIpcClient + ", stateSyncClient=" + this.stateSyncClient + ", readinessGate=" + this.readinessGate + ", managedScope=" + this.managedScope + ", stateStore=" + this.stateStore + ", isShutdown=" + this.isShutdown + ", shutdownCoordinator=" + this.shutdownCoordinator + ", commandFacade=" + this.commandFacade + ')';
    }
}
