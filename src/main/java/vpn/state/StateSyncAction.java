/*
 * Zero-argument action whose behaviour depends on kind. Kind 0 starts the background components
 * held in a VpnSessionManager's ComponentBundle, kind 1 builds a map of every counter value, and
 * any other kind reads one recorded long from the bundle's RpcSession. Each branch reaches its
 * collaborators through untyped fields of the manager and casts them, so those fields must hold
 * the expected types before invoke is called, or a ClassCastException results. Nothing is cached
 * between calls, so every invoke reads the current values again.
 */
package vpn.state;

import app.monitor.Monitor;
import app.rpc.RpcSession;
import app.components.ComponentBundle;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.session.VpnClientAdapter;
import app.vpn.ConnectionCollector;
import app.vpn.EventsClient;
import app.vpn.control.VpnSessionManager;
import app.vpn.control2.VpnSessionController;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnLogger;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;

public final class StateSyncAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own branches, and every other value goes to
     * the default branch.
     */
    public final int kind;
    public final VpnSessionManager context;

    public StateSyncAction(VpnSessionManager vpnSessionManager, int kind) {
        this.kind = kind;
        this.context = vpnSessionManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Starts the events listener, both monitors and the periodic state sync only once
                VpnSessionManager vpnSessionManager = this.context;
                // compareAndSet lets exactly one caller flip the flag from false to true. Repeated
                // or concurrent calls only log a warning and never start a second listener or
                // second background loops.
                if (!((AtomicBoolean) vpnSessionManager.scope).compareAndSet(false, true)) {
                    ((VpnLogger) vpnSessionManager.owner).log(LogLevel.WARNING, ((ProfileConfig) vpnSessionManager.logger).tag, "State synchronization already started", null);
                } else {
                    ComponentBundle alwaysOnComponents = (ComponentBundle) vpnSessionManager.store;
                    VpnIpcEventsListener vpnIpcEventsListener = (VpnIpcEventsListener) alwaysOnComponents.listener;
                    VpnClientAdapter vpnClientAdapter = vpnIpcEventsListener.ipcClient;
                    CoroutineScope coroutineScope = vpnIpcEventsListener.scope;
                    EventsClient eventsClient = (EventsClient) vpnClientAdapter.delegate.getEventsClient();
                    eventsClient.getClass();
                    // The flow from vpnClientAdapter.events passes through two d4.q_2 layers, the
                    // inner one carrying the listener's onIpcEvent handler and the outer one
                    // EventsFlowErrorHandler. launchIn then collects the result in the listener's
                    // scope.
                    d4.q_2 transform = new d4.q_2(new d4.q_2(vpnClientAdapter.events(coroutineScope), 4, new IpcEventHandler(2, 4, VpnIpcEventsListener.class, vpnIpcEventsListener, "onIpcEvent", "onIpcEvent(Lcom/example/basevpn/vpn/internal/ipc/common/VpnState;)V")), 1, new EventsFlowErrorHandler(vpnIpcEventsListener, null));
                    FlowKt.launchIn(transform, coroutineScope);
                    vpnIpcEventsListener.logger.log(LogLevel.DEBUG, vpnIpcEventsListener.config.tag, "Events listener started with heartbeat monitoring", null);
                    Monitor pingMonitor = (Monitor) alwaysOnComponents.pingMonitor;
                    // Each of the three background bodies is handed to a4.w_2.u together with the
                    // scope of the component that owns it, not with a shared scope.
                    a4.w_2.u(pingMonitor.scope, null, null, new StateChangeLogger(pingMonitor, null), 3);
                    Monitor stateMonitor = (Monitor) alwaysOnComponents.stateMonitor;
                    a4.w_2.u(stateMonitor.scope, null, null, new ProcessLivenessMonitor(stateMonitor, null), 3);
                    VpnSessionController vpnSessionController = (VpnSessionController) alwaysOnComponents.syncController;
                    // The controller's primary slot supplies both the scope for SyncLoop and the
                    // logger and tag for the start message.
                    VpnPeriodicStateSyncDependencies vpnPeriodicStateSyncDependencies = (VpnPeriodicStateSyncDependencies) vpnSessionController.getPrimary();
                    a4.w_2.u(vpnPeriodicStateSyncDependencies.scope, null, null, new SyncLoop(vpnSessionController, null), 3);
                    vpnPeriodicStateSyncDependencies.logger.log(LogLevel.DEBUG, vpnPeriodicStateSyncDependencies.config.tag, "Periodic state sync started (interval: 30000ms)", null);
                }
                // Returns Unit whether or not the start actually happened, so a caller cannot tell
                // a first start from a repeated call.
                return Unit.INSTANCE;
            case 1:
                // Snapshot of all counters as plain long values
                LinkedHashMap sizedMap = new LinkedHashMap(8);
                // The merge order decides duplicate keys: bundle metrics go in first, the
                // RpcSession key counts overwrite them, and VpnFailureReporter counters overwrite
                // both. If key "x" is 3 in the metrics and 5 in the failure reporter, the result
                // holds 5.
                ComponentBundle alwaysOnComponents2 = (ComponentBundle) this.context.store;
                alwaysOnComponents2.getClass();
                LinkedHashMap sizedMap2 = new LinkedHashMap(8);
                ConcurrentHashMap concurrentHashMap = ((MetricCounters) alwaysOnComponents2.metrics).counters;
                // Each source is copied into a LinkedHashMap sized by MapsKt.mapCapacity, reading
                // each AtomicLong once. Counters are read one by one, so the snapshot is not
                // atomic across keys while increments continue.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(concurrentHashMap.size()));
                Iterator it = concurrentHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    linkedHashMap.put(entry.getKey(), Long.valueOf(((AtomicLong) entry.getValue()).get()));
                }
                sizedMap2.putAll(linkedHashMap);
                ConcurrentHashMap concurrentHashMap2 = ((KeyCounter) ((RpcSession) alwaysOnComponents2.rpcSession).third).keyCounts;
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(concurrentHashMap2.size()));
                Iterator it2 = concurrentHashMap2.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    linkedHashMap2.put(entry2.getKey(), Long.valueOf(((AtomicLong) entry2.getValue()).get()));
                }
                sizedMap2.putAll(linkedHashMap2);
                sizedMap.putAll(sizedMap2);
                // VpnFailureReporter.metrics is reached through the class rather than through this
                // manager, so the same counters appear in every snapshot.
                ConcurrentHashMap concurrentHashMap3 = VpnFailureReporter.metrics.counters;
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(MapsKt.mapCapacity(concurrentHashMap3.size()));
                Iterator it3 = concurrentHashMap3.entrySet().iterator();
                while (it3.hasNext()) {
                    Map.Entry entry3 = (Map.Entry) it3.next();
                    linkedHashMap3.put(entry3.getKey(), Long.valueOf(((AtomicLong) entry3.getValue()).get()));
                }
                sizedMap.putAll(linkedHashMap3);
                // Returns a new mutable map from key to Long, which is empty when all three
                // sources are empty.
                return sizedMap;
            default:
                // Last recorded value, or null while nothing has been recorded
                long lastValue = ((AtomicLong) ((RpcSession) ((ComponentBundle) this.context.store).rpcSession).fourth).get();
                // Zero and negative values are reported as null: 0 yields null, and 1234 yields
                // 1234.
                return lastValue > 0 ? Long.valueOf(lastValue) : null;
        }
    }
}
