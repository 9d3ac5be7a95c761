/*
 * Builds a fully wired VpnStateHolder from a wiring context, maps IPC state snapshots into
 * connection states, and also serves as the creation error for a missing VPN service declaration.
 * create seeds a Disconnected state from the cached last state and puts the cache and both state
 * flows into one RpcSession. It hands that session, one shutdown flag and one VpnSessionManager to
 * the session, sync and command components. The sync coordinator is built before the command
 * executor because the applier and health resolver read from its store feed the later components.
 */
package vpn.state;

import app.collections.StateAccessor;
import app.command.StateCallbacks;
import app.command.VpnCommandExecutor;
import app.command.VpnCommandExecutorConfig;
import app.components.ComponentBundle;
import app.rpc2.RpcClient;
import app.coroutines.Scopes;
import app.holder.Closeables;
import app.logging.Logger2;
import app.rpc.RpcSession;
import app.scope.ManagedScope;
import app.session.VpnClientAdapter;
import app.statecache.StateCache;
import app.statesync.ServiceHelper;
import app.suspend.HealthResolver;
import app.transport.TransportCodec;
import app.vpn.control.MetricsHook;
import app.vpn.control.VpnSessionManager;
import app.vpn.control2.ConnectionController;
import app.vpn.control2.VpnSessionController;
import app.vpn.protocol.Connected;
import app.vpn.protocol.Connecting;
import app.vpn.protocol.DisconnectReason;
import app.vpn.protocol.Disconnected;
import app.vpn.protocol.Disconnecting;
import app.vpn.protocol.KnownVpnStatus;
import app.vpn.protocol.DisconnectedWithReason;
import app.vpn.protocol.VpnLogger;
import app.vpn.protocol.VpnState3;
import kotlinx.coroutines.flow.StateFlow;
import d4.N_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import app.vpn.status.VpnStatus;
import ipc.VpnState2;
import vpn.di.VpnSetupProvider;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NoVpnServiceDeclared implements VpnCreationError {

    /**
     * VpnFailureReporter.report matches this case with equals, which this class does not override,
     * so only this exact object is recognised and a separately built instance is not.
     */
    public static final NoVpnServiceDeclared INSTANCE = new NoVpnServiceDeclared();

    public NoVpnServiceDeclared() {
    }

    /**
     * Initial value of VpnFailureReporter.metricsHook.
     */
    public static final MetricsHook initialFactory = new MetricsHook(9);

    public static final NoVpnServiceDeclared unknownServiceMarker = new NoVpnServiceDeclared();

    public static final NoVpnServiceDeclared errorMarker = new NoVpnServiceDeclared();

    /**
     * Builds a new set of components on each call. It reuses the dispatchers and clocks from
     * static defaults, and takes the logger, files directory, socket names, service class and
     * cache from the context.
     */
    public static VpnStateHolder create(VpnStateHolderWiringContext context) {
        CoroutineDispatcher ioDispatcher = StateHolderDefaults.stateDispatcher;

        CoroutineDispatcher stateContext = StateHolderDefaults.stateContext;

        VpnLogger vpnLogger = context.logger;

        // This one instance is shared by the transition handler, processor starter, command
        // executor and the final runner.
        VpnSessionManager vpnSessionManager = new VpnSessionManager(vpnLogger, stateContext);

        Class vpnServiceClass = context.serviceClass;

        Context androidContext = context.context;

        VpnSessionController vpnSessionController = new VpnSessionController(androidContext, vpnServiceClass, vpnLogger, 18);

        TransportCodec transportCodec = new TransportCodec(vpnLogger);

        CoroutineDispatcher ioCtx = StateHolderDefaults.stateDispatcher;
        File filesDir = context.filesDir;
        String rpcSocket = context.rpcSocketName;
        String eventsSocket = context.eventsSocketName;

        P3.k_2.f(ioCtx, "ioDispatcher");
        ServiceHelper serviceHelper = new ServiceHelper(filesDir, ioCtx);

        // One RpcClient serves both sockets. The two adapters below wrap this same client: the
        // first goes to the command executor, the second to the sync runtime, and the
        // infrastructure receives both.
        RpcClient pair = new RpcClient(filesDir, transportCodec, ioCtx, serviceHelper, rpcSocket, eventsSocket);

        VpnSessionController controller = new VpnSessionController(serviceHelper, rpcSocket, ioCtx, transportCodec);

        VpnClientAdapter vpnClientAdapter = new VpnClientAdapter(pair);

        VpnClientAdapter vpnClientAdapter2 = new VpnClientAdapter(pair);

        Closeables.requireTag("VpnStateHolder");

        ManagedScope stateScope = Scopes.create("VpnStateHolder", stateContext);
        TimeMillisSupplier millisSupplier = TimeMillisSupplier.clock;
        StateCache stateCache = context.cache;

        // Sampled once, so the seeded Disconnected state carries the time this holder was built.
        long timeMillis = ((Number) millisSupplier.invoke()).longValue();

        // The cached state only chooses the status hint below, and the holder always starts
        // Disconnected. A cached Connected gives Disconnected(now, WAS_CONNECTED), and a state
        // that is neither Connected nor DisconnectedWithReason gives a null status.
        VpnState3 state = stateCache.read();

        KnownVpnStatus vpnStatus = null;
        if (state instanceof Connected) {
            vpnStatus = KnownVpnStatus.WAS_CONNECTED;
        } else if (state instanceof DisconnectedWithReason) {
            vpnStatus = KnownVpnStatus.WAS_DISCONNECTED;
        }
        Disconnected disconnected = new Disconnected(timeMillis, vpnStatus);

        // This session carries the cache, a fresh object, the mutable state flow and its read-only
        // view. All four are set before the session goes to the state accessor, infrastructure,
        // sync runtime, consumer binding and final dependencies, which all receive this same
        // object.
        RpcSession stateStore = new RpcSession();
        stateStore.first = stateCache;
        stateStore.second = new Object();

        MutableStateFlow mutableState = N_2.b(disconnected);
        stateStore.third = mutableState;

        StateFlow readOnlyState = FlowKt.asStateFlow(mutableState);
        stateStore.fourth = readOnlyState;
        // A single flag shared by the state accessor, infrastructure, sync runtime and runner, so
        // a value set once is seen by all of them.
        AtomicBoolean shutdownFlag = new AtomicBoolean(false);

        new StopAwaiter(stateScope, null);
        NoVpnServiceDeclared noOpMarker = new NoVpnServiceDeclared();
        Logger2 lambdaFactory$ = new Logger2(17);

        StateAccessor EVpnProfile = new StateAccessor(5, shutdownFlag);

        StateAccessor EVpnProfile2 = new StateAccessor(6, stateStore);

        StateTransitionHandler socketDialer = new StateTransitionHandler(vpnSessionManager, null);

        ProcessorStarter socketProcessor = new ProcessorStarter(vpnSessionManager, null);

        // Groups the two state accessors with the transition handler and processor starter, both
        // of which wrap the shared session manager.
        StateCallbacks commandExecutorFactory = new StateCallbacks(EVpnProfile, EVpnProfile2, socketDialer, socketProcessor);

        ServiceHelper helper = new ServiceHelper(vpnLogger, lambdaFactory$, commandExecutorFactory);

        VpnStateHolderInfrastructure infrastructure = new VpnStateHolderInfrastructure(vpnSessionManager, vpnSessionController, vpnClientAdapter, vpnClientAdapter2, controller, stateScope, stateStore, shutdownFlag, noOpMarker, helper);

        ServiceHelper helper2 = new ServiceHelper(filesDir, 20, rpcSocket);

        TimeMillisSource clockSource = TimeMillisSource.clock;

        ProfileConfig profileConfig = new ProfileConfig("VpnStateHolder", clockSource);

        CoroutineScope stateCoroutineScope = stateScope.getScope();

        VpnStateSynchronizationRuntimeBuildContext runtimeComponent = new VpnStateSynchronizationRuntimeBuildContext(stateCoroutineScope, vpnClientAdapter2, stateStore, helper2, shutdownFlag, vpnLogger, profileConfig);

        // Must exist before the applier and health resolver are read, since both come from its
        // store. The three StateSyncAction objects below all wrap this coordinator, each with a
        // different integer argument.
        VpnSessionManager coordinator = new VpnSessionManager(runtimeComponent);

        StateSyncAction periodicSync = new StateSyncAction(coordinator, 2);

        // The cast requires coordinator.store to be a ComponentBundle whose controller is a
        // VpnSessionController; otherwise a ClassCastException ends creation.
        VpnSessionController applier = (VpnSessionController) ((ComponentBundle) coordinator.store).controller;

        TimeMillisProvider timeProvider = TimeMillisProvider.clock;

        StateHolderBinding consumerBinding = new StateHolderBinding(stateStore, vpnLogger, "VpnStateHolder", timeProvider);

        VpnCommandExecutorConfig allowedTransitions = new VpnCommandExecutorConfig("VpnStateHolder");

        VpnCommandExecutor stateTransition = new VpnCommandExecutor(vpnSessionManager, vpnSessionController, controller, vpnClientAdapter, periodicSync, applier, consumerBinding, vpnLogger, allowedTransitions);

        ConnectionController vpnServiceLauncher = new ConnectionController(stateTransition);

        StateSyncAction periodicSyncLauncher = new StateSyncAction(coordinator, 0);

        // The runner gets a VpnSetupProvider wrapping the launcher and the infrastructure, so its
        // launch path reaches the command executor through vpnServiceLauncher.
        VpnSessionManager runner = new VpnSessionManager(vpnLogger, shutdownFlag, periodicSyncLauncher,
                new VpnSetupProvider(vpnServiceLauncher, 1, infrastructure));

        HealthResolver healthResolver = (HealthResolver) ((ComponentBundle) coordinator.store).healthResolver;

        DelayedCall launcher = new DelayedCall(coordinator, null);

        StateSyncAction livenessMonitor = new StateSyncAction(coordinator, 1);

        MutableStateFlow stateFlow = healthResolver.stateFlow;

        VpnStateHolderDependencies deps = new VpnStateHolderDependencies(vpnLogger, stateStore, stateFlow, launcher, livenessMonitor, helper, noOpMarker, runner);

        return new VpnStateHolder(deps);
    }

    /**
     * Translates one IPC snapshot into a VpnState3 that keeps its sinceMs and version.
     * onUnknownReason is called only when a disconnect reason name is present but parsing it
     * yields null.
     */
    public VpnState3 mapIpcState(VpnState2 state, kotlin.jvm.functions.Function1 onUnknownReason) {
        P3.k_2.f(state, "ipcState");
        int stateOrdinal = state.state.ordinal();
        // The table turns the enum ordinal into a branch number, and any value other than 1 to 4
        // throws NoWhenBranchMatchedException.
        int mapped = ConnectionStateMapping.$EnumSwitchMapping$0[stateOrdinal];
        long sinceMs = state.sinceMs;
        long version = state.version;
        switch (mapped) {
            case 1:
                String sessionId = state.sessionId;
                // Connected receives sinceMs for both of its first two arguments, followed by the
                // version and session id.
                return new Connected(sinceMs, sinceMs, version, sessionId);
            case 2:
                return new Connecting(sinceMs, version);
            case 3:
                return new Disconnecting(sinceMs, version);
            case 4:
                VpnStatus.Companion.getClass();
                String reasonName = state.disconnectReason;
                VpnStatus reason = Logger2.parseReason(reasonName);
                // -1 marks a reason that parsed to null, whether the name was unrecognised or
                // missing.
                int reasonIndex = reason == null ? -1 : ConnectionStateMapping.$EnumSwitchMapping$1[reason.ordinal()];
                DisconnectReason disconnectReason = null;

                switch (reasonIndex) {
                    case -1:
                        // an unrecognised reason is reported and treated as a lost connection
                        if (reasonName != null) {
                            onUnknownReason.invoke(reasonName);
                            disconnectReason = DisconnectReason.ConnectionLost;
                            break;
                        }
                        // A missing reason name gives Initial without calling onUnknownReason, so
                        // a null name maps to DisconnectedWithReason(sinceMs, Initial, version).
                        disconnectReason = DisconnectReason.Initial;
                        break;
                    case 1:
                        disconnectReason = DisconnectReason.Initial;
                        break;
                    case 2:
                        disconnectReason = DisconnectReason.UserRequested;
                        break;
                    case 3:
                        disconnectReason = DisconnectReason.ConnectionFailed;
                        break;
                    case 4:
                        disconnectReason = DisconnectReason.ConnectionLost;
                        break;
                    case 5:
                        disconnectReason = DisconnectReason.Revoked;
                        break;
                    case 6:
                        disconnectReason = DisconnectReason.SystemShutdown;
                        break;
                    // A parsed reason whose table entry falls outside 1 to 6 throws rather than
                    // taking a default.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                return new DisconnectedWithReason(sinceMs, disconnectReason, version);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
