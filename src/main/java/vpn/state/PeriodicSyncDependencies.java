/*
 * Holds the eleven collaborators handed to the periodic state sync runner, in final fields with
 * field-by-field equality. Three parameters are ServiceHelper and three are RpcSession, so the
 * constructor binds them only by position. The ServiceHelpers become socketProbe, contactTracker
 * and preconditions, and the RpcSessions become stateStore, epochGate and failureHandler, in that
 * order. Swapping two arguments of the same type compiles without any warning.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.session.VpnClientAdapter;
import app.statesync.ServiceHelper;
import app.suspend.HealthResolver;
import app.vpn.control2.VpnSessionController;
import app.vpn.protocol.VpnLogger;

public final class PeriodicSyncDependencies {
    public final VpnClientAdapter ipcClient;
    public final RpcSession stateStore;
    public final ServiceHelper socketProbe;
    public final VpnLogger logger;
    public final ProfileConfig config;
    public final ServiceHelper contactTracker;
    public final HealthResolver healthResolver;
    public final RpcSession epochGate;
    public final ServiceHelper preconditions;
    public final RpcSession failureHandler;
    public final VpnSessionController stateApplier;

    public PeriodicSyncDependencies(VpnClientAdapter vpnClientAdapter, RpcSession rpcSession,
                                    ServiceHelper serviceHelper, VpnLogger vpnLogger,
                                    ProfileConfig profileConfig,
                                    ServiceHelper serviceHelper2,
                                    HealthResolver healthResolver, RpcSession rpcSession2,
                                    ServiceHelper serviceHelper3,
                                    RpcSession rpcSession3,
                                    VpnSessionController vpnSessionController) {
        ipcClient = vpnClientAdapter;
        stateStore = rpcSession;
        socketProbe = serviceHelper;
        logger = vpnLogger;
        config = profileConfig;
        contactTracker = serviceHelper2;
        this.healthResolver = healthResolver;
        epochGate = rpcSession2;
        preconditions = serviceHelper3;
        failureHandler = rpcSession3;
        stateApplier = vpnSessionController;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PeriodicSyncDependencies)) return false;
        PeriodicSyncDependencies deps = (PeriodicSyncDependencies) other;
        // Compares all eleven fields in declaration order and stops at the first mismatch.
        if (!P3.k_2.a(ipcClient, deps.ipcClient)) return false;
        if (!P3.k_2.a(stateStore, deps.stateStore)) return false;
        if (!P3.k_2.a(socketProbe, deps.socketProbe)) return false;
        if (!P3.k_2.a(logger, deps.logger)) return false;
        if (!P3.k_2.a(config, deps.config)) return false;
        if (!P3.k_2.a(contactTracker, deps.contactTracker)) return false;
        if (!P3.k_2.a(healthResolver, deps.healthResolver)) return false;
        if (!P3.k_2.a(epochGate, deps.epochGate)) return false;
        if (!P3.k_2.a(preconditions, deps.preconditions)) return false;
        if (!P3.k_2.a(failureHandler, deps.failureHandler)) return false;
        return P3.k_2.a(stateApplier, deps.stateApplier);
    }

    @Override
    public final int hashCode() {
        // Only healthResolver and epochGate may be null here, and each null adds 0; a null in any
        // other field throws NullPointerException. Each step multiplies the running total by 31,
        // so field order changes the result, and a null healthResolver makes its step result*31 +
        // 0.
        int result = ipcClient.hashCode();
        result = result * 31 + stateStore.hashCode();
        result = result * 31 + socketProbe.hashCode();
        result = result * 31 + logger.hashCode();
        result = result * 31 + config.hashCode();
        result = result * 31 + contactTracker.hashCode();
        result = result * 31 + (healthResolver != null ? healthResolver.hashCode() : 0);
        result = result * 31 + (epochGate != null ? epochGate.hashCode() : 0);
        result = result * 31 + preconditions.hashCode();
        result = result * 31 + failureHandler.hashCode();
        return result * 31 + stateApplier.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is VpnPeriodicStateSyncRunnerDependencies, so logs show that name
        // rather than the class name.
        return "VpnPeriodicStateSyncRunnerDependencies(ipcClient=" + ipcClient +
                ", stateStore=" + stateStore + ", socketProbe=" + socketProbe +
                ", logger=" + logger + ", config=" + config +
                ", contactTracker=" + contactTracker + ", healthResolver=" + healthResolver +
                ", epochGate=" + epochGate + ", preconditions=" + preconditions +
                ", failureHandler=" + failureHandler + ", stateApplier=" + stateApplier + ')';
    }
}
