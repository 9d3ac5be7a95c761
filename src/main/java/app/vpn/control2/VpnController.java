/*
 * Builds the VPN controller's shared state from one dependency bundle and fails fast when the
 * given scope has no Job. The constructor creates one state flow that starts DISCONNECTED at the
 * clock's current time. It also creates a SyncAdapter whose target is observability, a session
 * controller, and a ConnectionController. The same flow and SyncAdapter instances are handed to
 * the coordinator, so the coordinator writes into the flow this class exposes. VpnExceptionHandler
 * later logs through that SyncAdapter's target.
 */
package app.vpn.control2;

import app.observability.Observability;
import app.runtime.Clock;
import app.runtime.VpnDispatchers;
import app.statesync.ServiceHelper;
import app.statesync.SyncAdapter;
import com.alsazo.app.data.model.VpnState;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryHolder;

public final class VpnController {
    public final VpnDispatchers dispatchers;
    public final kotlin.coroutines.CoroutineContext coroutineContext;
    public final kotlinx.coroutines.Job job;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Observability observability;
    public final ConnectionController stateCoordinator;
    public final kotlinx.coroutines.sync.Mutex stateStore;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public final SyncAdapter transitionReporter;
    public final ControllerFactoryHolder tunnel;
    public final VpnSessionController tunnelSession;

    public VpnController(VpnControllerDependencies vpnControllerDependencies) {
        this.dispatchers = vpnControllerDependencies.dispatchers;
        // The bundle's tunnel is kept only as a local and goes to the VpnSessionController. The
        // field named tunnel is filled from stopSelfRequester instead.
        VpnSessionController batteryExemptionJob = vpnControllerDependencies.tunnel;
        this.tunnel = vpnControllerDependencies.stopSelfRequester;
        this.observability = vpnControllerDependencies.observability;
        this.scope = vpnControllerDependencies.baseScope;
        this.coroutineContext = this.scope.getCoroutineContext();
        kotlin.coroutines.CoroutineContext coroutineContext2 = this.coroutineContext;
        // The Job is looked up under Job.Key in the scope's context. Without one, the constructor
        // throws IllegalArgumentException after its first five fields are set.
        kotlin.coroutines.CoroutineContext.Element element = coroutineContext2.get(kotlinx.coroutines.Job.Key);
        if (element != null) {
            this.job = (kotlinx.coroutines.Job) element;
            // The mutex is created unlocked, so the first lock call does not wait.
            this.stateStore = kotlinx.coroutines.sync.MutexKt.Mutex(false);
            VpnState vpnState = VpnState.DISCONNECTED;

            // Starts DISCONNECTED, stamped with the service's current time.
            long timeMillis = vpnControllerDependencies.clock.now();
            this.stateFlow = d4.N_2.b(new VpnControllerState(vpnState, timeMillis, null));
            P3.k_2.f(this.observability, "observability");
            SyncAdapter syncAdapter = new SyncAdapter();
            syncAdapter.target = this.observability;
            this.transitionReporter = syncAdapter;
            this.tunnelSession = new VpnSessionController(this.dispatchers, batteryExemptionJob, this.observability);
            ActivityRetainedComponentBuilderImpl activityRetainedComponentBuilderImpl = vpnControllerDependencies.notifier;
            ServiceHelper serviceHelper = vpnControllerDependencies.broadcaster;
            ControllerFactoryHolder controllerFactoryHolder = vpnControllerDependencies.disconnectMetadata;
            kotlin.jvm.functions.Function0 vpnServiceSupplier = vpnControllerDependencies.isUiBound;
            Clock clock = vpnControllerDependencies.clock;
            // The coordinator is built last because it needs the state flow and transition
            // reporter created above.
            this.stateCoordinator = new ConnectionController(new VpnControllerStateCoordinatorDependencies(this.dispatchers, activityRetainedComponentBuilderImpl, serviceHelper, controllerFactoryHolder, clock, this.tunnel, vpnServiceSupplier, this.stateFlow, this.transitionReporter));
            return;
        }
        throw new IllegalArgumentException("VpnController requires a parent scope with Job");
    }
}
