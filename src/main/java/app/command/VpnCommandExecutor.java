package app.command;

import app.session.VpnClientAdapter;
import app.vpn.control.VpnSessionManager;
import app.vpn.control2.VpnSessionController;
import app.vpn.protocol.VpnLogger;
import vpn.state.StateHolderBinding;
import vpn.state.StateSyncAction;

/**
 * What the state holder's command executor (ConnectionController) is built from: the command
 * queue, the service starter, the readiness gate, the RPC client, the epoch source, the state
 * sync that a finished command wakes, the state binding, the logger and the executor's config.
 */
public final class VpnCommandExecutor {
    public final VpnSessionManager scope;
    public final VpnSessionController serviceBinder;
    public final VpnSessionController readinessWaiter;
    public final VpnClientAdapter client;
    public final StateSyncAction stateSource;
    public final VpnSessionController metrics;
    public final StateHolderBinding eventBus;
    public final VpnLogger logger;
    public final VpnCommandExecutorConfig config;

    public VpnCommandExecutor(VpnSessionManager scope, VpnSessionController serviceBinder, VpnSessionController readinessWaiter, VpnClientAdapter client, StateSyncAction stateSource, VpnSessionController metrics, StateHolderBinding eventBus, VpnLogger logger, VpnCommandExecutorConfig config) {
        this.scope = scope;
        this.serviceBinder = serviceBinder;
        this.readinessWaiter = readinessWaiter;
        this.client = client;
        this.stateSource = stateSource;
        this.metrics = metrics;
        this.eventBus = eventBus;
        this.logger = logger;
        this.config = config;
    }
}
