/*
 * Bundles the seven collaborators a VPN process liveness monitor needs, including its coroutine
 * scope, the shared state session and the shutdown flag, as one value with field-by-field
 * equality.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.statesync.ServiceHelper;
import app.suspend.HealthResolver;
import app.vpn.protocol.VpnLogger;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VpnProcessLivenessMonitorDependencies {
    public final CoroutineScope scope;
    public final RpcSession stateStore;
    public final ServiceHelper socketProbe;
    public final AtomicBoolean isShutdown;
    public final VpnLogger logger;
    public final ProfileConfig config;
    public final HealthResolver healthResolver;

    /**
     * Parameters arrive in a different order from the fields, with the socket probe first and the
     * scope sixth, so callers must follow this signature rather than the field list.
     */
    public VpnProcessLivenessMonitorDependencies(ServiceHelper serviceHelper, VpnLogger vpnLogger,
                                                 RpcSession rpcSession,
                                                 ProfileConfig profileConfig,
                                                 HealthResolver healthResolver,
                                                 CoroutineScope scope,
                                                 AtomicBoolean atomicBoolean) {
        this.scope = scope;
        stateStore = rpcSession;
        socketProbe = serviceHelper;
        isShutdown = atomicBoolean;
        logger = vpnLogger;
        config = profileConfig;
        this.healthResolver = healthResolver;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnProcessLivenessMonitorDependencies)) return false;
        VpnProcessLivenessMonitorDependencies livenessDeps =
                (VpnProcessLivenessMonitorDependencies) other;
        // Every field is dereferenced directly, so none may be null in equals or hashCode.
        if (!scope.equals(livenessDeps.scope)) return false;
        if (!stateStore.equals(livenessDeps.stateStore)) return false;
        if (!socketProbe.equals(livenessDeps.socketProbe)) return false;
        // AtomicBoolean does not override equals, so two bundles match here only when they share
        // the same flag object, not merely the same value.
        if (!isShutdown.equals(livenessDeps.isShutdown)) return false;
        if (!logger.equals(livenessDeps.logger)) return false;
        if (!config.equals(livenessDeps.config)) return false;
        return healthResolver.equals(livenessDeps.healthResolver);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31, so swapping the values of two fields
        // changes the hash.
        int result = scope.hashCode();
        result = result * 31 + stateStore.hashCode();
        result = result * 31 + socketProbe.hashCode();
        result = result * 31 + isShutdown.hashCode();
        result = result * 31 + logger.hashCode();
        result = result * 31 + config.hashCode();
        return result * 31 + healthResolver.hashCode();
    }

    @Override
    public final String toString() {
        return "VpnProcessLivenessMonitorDependencies(scope=" + scope +
                ", stateStore=" + stateStore + ", socketProbe=" + socketProbe +
                ", isShutdown=" + isShutdown + ", logger=" + logger +
                ", config=" + config + ", healthResolver=" + healthResolver + ')';
    }
}
