/*
 * Hosts a VPN session inside an Android VpnService and ties the lifetimes of a VPN controller, an
 * IPC runtime serving two socket files, and an always-on coordinator to the service's own
 * lifecycle. onCreate builds the coroutine scopes, then the controller and use cases, the
 * always-on provider, the IPC factory, the lifecycle delegate and the runtime wiring, and finally
 * runs the startup steps in a fixed order. Most members read lateinit fields set in that sequence,
 * so they only work after onCreate has reached them. State changes go to the controller or, before
 * it exists, straight to the state holder and the IPC snapshot. onDestroy does a short blocking
 * phase on the main thread, then hands the rest of teardown to a separate shutdown scope and waits
 * for it at most 200 ms.
 */
package com.lanlevio.basevpn.vpn.internal.service

import com.lanlevio.basevpn.vpn.internal.service.IpcRuntimeCoordinatorFactoryDependencies as IpcRuntimeConfig

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.UserManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import appfilter.AllowedApplication
import appfilter.ApplicationFilter
import app.vpn.source.ConfigSource as ApplicationsFilterProvider
import appfilter.DisallowedApplication
import apprules.AllowedAppRule
import apprules.DisallowedAppRule
import app.vpn.alwayson.AlwaysOnController as AlwaysOnCoordinator
import app.alwayson.AlwaysOnStores as AlwaysOnStore
import app.vpn.alwayson.VpnStateExtras
import app.vpn.VpnServiceContinuation
import com.lanlevio.basevpn.vpn.internal.utils.ControllerDispatchersAdapter
import com.lanlevio.basevpn.vpn.internal.utils.DefaultLibDispatchers
import com.lanlevio.basevpn.vpn.internal.utils.LibDispatchers
import com.lanlevio.basevpn.vpn.internal.utils.StopVpnCommand
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import vpn.VpnConfig
import app.connection.ConnectionStateHolder
import app.connection.ConnectionStateManager
import app.vpn.control2.VpnExceptionHandler as ControllerExceptionHandler
import app.vpn.control2.VpnSessionController as ProtocolOperations
import app.vpn.control2.VpnController
import app.vpn.control2.VpnControllerDependencies as VpnControllerComponents
import app.runtime.Clock as ControllerClock
import app.runtime.VpnDispatchers as ControllerDispatchers
import com.alsazo.app.data.model.VpnState as ControllerPhase
import app.vpn.status.VpnStatus as DisconnectReason
import controllerstate.toControllerPhase
import com.lanlevio.basevpn.vpn.internal.service.FastCloseStatus as IpcShutdownCheck
import ipc.VpnState2 as IpcState
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import app.vpn2.VpnNotifier as VpnNotificationManager
import app.observability.ConnectSource
import app.observability.Observability
import app.process.kind.ProcessKind
import app.process.ProcessRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.scope.ManagedScope
import app.scope.ProcessScope
import app.scope.createManagedScope
import naming.ContextKt.withName as launchContext
import app.alwayson.MappingFunction as SessionAccess
import support.AlwaysOnCoordinatorFactory
import app.statesync.ServiceHelper as ConnectionStateSink
import shutdown.CloseFlags as DestroyProgress
import flow.connection.FlowConnector as ConnectUseCase
import flow.connection.FlowDisconnector as DisconnectUseCase
import app.observability.connectRequestOf
import app.ipc.RuntimeCleanupTask
import ipc.StartParams
import app.vpn.control2.StateChangeCoroutine
import app.vpn.control2.VpnControllerState
import app.rpc.unixserver.DispatchAdapter
import app.vpn.VpnCommandDispatcher
import app.vpn.ReflectiveFunction
import com.lanlevio.basevpn.vpn.internal.service.ServiceBinderConfig as IntentRouter
import com.lanlevio.basevpn.vpn.internal.service.ServiceIntentRouterDependencies as IntentRouterDependencies
import com.lanlevio.basevpn.vpn.internal.service.ServiceTaskLifecycleRouterConfig as TaskLifecycleRouter
import com.lanlevio.basevpn.vpn.internal.service.ServiceTaskLifecycleRouterDependencies as TaskLifecycleDependencies
import com.lanlevio.basevpn.vpn.internal.service.VpnStateSnapshotPublisherConfig as StateSnapshotPublisher
import com.lanlevio.basevpn.vpn.internal.service.VpnStateSnapshotPublisherDependencies as StatePublisherDependencies
import com.lanlevio.basevpn.vpn.internal.service.StopCommandRouterDependencies as StopCommandDispatch
import com.lanlevio.basevpn.vpn.internal.service.VpnStopper as StopCoordinator
import com.lanlevio.basevpn.vpn.internal.service.RuntimeWiring as ServiceRuntimeWiring
import com.lanlevio.basevpn.vpn.internal.service.LifecycleDelegateHolder as ServiceLifecycleDelegate
import com.lanlevio.basevpn.vpn.internal.service.LifecycleDelegateDependencies as LifecycleComponents
import com.lanlevio.basevpn.vpn.internal.service.BootstrapDependencies2 as StartupDependencies
import com.lanlevio.basevpn.vpn.internal.service.BootstrapCoreDependencies as BootstrapDependencies
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnServiceBootstrapLifecycleDependencies as IntentHandlingDependencies
import com.lanlevio.basevpn.vpn.internal.service.BootstrapDependencies as SessionDependencies
import com.lanlevio.basevpn.vpn.internal.service.StartupOrchestratorDependencies as StartupSteps
import com.lanlevio.basevpn.vpn.internal.service.ServiceRuntimeDependencyHolder as RuntimeStartupOrchestrator
import com.lanlevio.basevpn.vpn.internal.service.ServiceDestroyPlanBuilderDependencies as TeardownDependencies
import com.lanlevio.basevpn.vpn.internal.service.DestroyPlan as TeardownActions
import com.lanlevio.basevpn.vpn.internal.service.ShutdownDependencies as DestroyOrchestrator
import com.lanlevio.basevpn.vpn.internal.service.ConnectionStateTracker as ServiceLifecycleState
import com.lanlevio.basevpn.vpn.internal.service.AtomicCounterHolder as WarmupBindingTracker
import com.lanlevio.basevpn.vpn.internal.service.IpcRuntimeCoordinatorFactoryHolder as IpcRuntimeCoordinatorFactory
import com.lanlevio.basevpn.vpn.internal.service.CommandBridgeContext as IpcCommandHandlers
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnIpcRuntimeCommandBridgeDependencies as IpcCommandDependencies
import com.lanlevio.basevpn.vpn.internal.service.IpcRuntimeCoordinatorConfig as IpcRuntimeParameters
import com.lanlevio.basevpn.vpn.internal.service.ServiceLifecycleDependencies as StartCommandHandler
import com.lanlevio.basevpn.vpn.internal.service.ServiceBinderDependencies as CommandGate
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryDependencies as ControllerDependencies
import com.lanlevio.basevpn.vpn.internal.service.ControllerFactoryHolder as ControllerHostBridge
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies as AlwaysOnCoordinatorSource
import com.lanlevio.basevpn.vpn.internal.service.ReadyCheck as DirectBootStateProvider
import com.lanlevio.basevpn.vpn.internal.service.FastCloseStatus as IpcShutdownStatus
import com.lanlevio.basevpn.vpn.internal.service.NotificationChannelConfig as ForegroundPromoter
import com.lanlevio.basevpn.vpn.internal.service.FactoryHolder as AlwaysOnSystemPolicy
import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl as ControllerNotifier

/**
 * Subclasses fix T to their config type, name the two socket files and supply the protocol's start
 * and stop; the base class drives when those run. wrapConfig and canStartAlwaysOnBeforeUserUnlock
 * are only handed to the always-on coordinator.
 */
@SuppressLint("VpnServicePolicy")
abstract class BaseVpnService<T : VpnConfig> : VpnService(),
    LifecycleOwner,
    KoinComponent,
    StopVpnCommand {

  companion object {
    /**
     * Binds with this action count as warmup bindings: onBind and onRebind increment the tracker's
     * counter, onUnbind decrements it, and the controller treats a counter above zero as
     * isWarmupBound.
     */
    const val ACTION_WARMUP = "ACTION_WARMUP"
    /**
     * Serves two purposes in onDestroy: it caps how long the main thread waits on the background
     * shutdown job, and phase A taking longer than this is logged as a warning instead of a debug
     * line.
     */
    private const val MAX_MAIN_THREAD_SHUTDOWN_WAIT_MS = 200L
  }

  /**
   * Each lateinit field is assigned during onCreate. Reading one before its assignment throws
   * UninitializedPropertyAccessException, which is why updateState and the isControllerReady and
   * isIpcReady lambdas test isInitialized first.
   */
  private lateinit var alwaysOnCoordinatorProvider: AlwaysOnCoordinatorProvider
  lateinit var connectUseCase: ConnectUseCase
  private lateinit var controller: VpnController
  private lateinit var controllerScope: CoroutineScope
  private lateinit var disconnectUseCase: DisconnectUseCase
  private lateinit var ipcRuntimeCoordinator: IpcRuntimeCoordinator
  private lateinit var ipcRuntimeCoordinatorFactory: IpcRuntimeCoordinatorFactory
  private lateinit var ipcRuntimeScope: CoroutineScope
  private lateinit var lifecycleDelegate: ServiceLifecycleDelegate
  /**
   * Collects the service job, the controller job and the named shutdown tasks; its
   * stop("onDestroy") runs as the closeResources step of teardown.
   */
  internal lateinit var resourceRegistry: ResourceRegistry
  private lateinit var runtimeStartupOrchestrator: RuntimeStartupOrchestrator
  private lateinit var runtimeWiring: ServiceRuntimeWiring
  private lateinit var serviceManagedScope: ManagedScope
  lateinit var serviceScope: CoroutineScope
  private lateinit var shutdownManagedScope: ManagedScope
  private lateinit var shutdownScope: CoroutineScope

  /**
   * Its onServicePre hooks must run before the matching super calls, as onCreate, onStart,
   * onStartCommand and onDestroy do, so the exposed lifecycle moves in step with the service.
   */
  private val dispatcher = ServiceLifecycleDispatcher(this)

  /**
   * Koin's inject is lazy, so each of these is resolved on first use; logger and
   * connectionStateManager get this service as their parameter.
   */
  val logger: Logger by inject { parametersOf(this) }
  val libDispatchers: LibDispatchers by inject()
  private val processScope: ProcessScope by inject()
  private val connectionStateManager: ConnectionStateManager by inject { parametersOf(this) }
  /**
   * Receives the service twice, the second time typed as StopVpnCommand, so the notifier holds a
   * handle to stop().
   */
  val notificationManager: VpnNotificationManager by inject {
    parametersOf(this, this as StopVpnCommand)
  }
  val applicationsFilterProvider: ApplicationsFilterProvider by inject()

  /**
   * Replaced as a whole by warmUpApplicationsFilter, which runs as the controller's warm-up step.
   */
  var cachedApplicationsFilter: Set<ApplicationFilter> = emptySet()
  /**
   * Rebuilt by warmUpApplicationsFilter with one rule per filter entry; outside code sees it only
   * through the read-only cachedApplicationRules.
   */
  private var cachedApplicationRulesSnapshot: Set<Any> = emptySet()
  val cachedApplicationRules: Set<Any>
    get() = cachedApplicationRulesSnapshot

  /**
   * Supplies the default stateUuid in updateState, the controller clock and the IPC runtime's time
   * source; its result is cast to Long at each use.
   */
  private val timeProvider = CurrentTimeMillisFunction.INSTANCE

  private val controllerClock = ControllerClock { timeProvider() as Long }

  /**
   * Created on first access with the injected logger and shared by the controller, the connect and
   * disconnect use cases, and the always-on flow.
   */
  private val observability: Observability by lazy { Observability(logger) }

  private val foregroundPromoter = ForegroundPromoter()
  private val alwaysOnSystemPolicy = AlwaysOnSystemPolicy()
  private val localBinder: IBinder = Binder()
  /**
   * Its counter holds the number of live ACTION_WARMUP bindings and is read by the controller and
   * the task-removed router.
   */
  private val warmupBindingTracker = WarmupBindingTracker()
  /**
   * Its phase decides isStopped, which ensureServiceActive, ensureIpcIsRunning, restartVpn and the
   * command gate use to refuse work once shutdown has begun.
   */
  private val lifecycleState = ServiceLifecycleState()

  override val lifecycle: Lifecycle
    get() = dispatcher.lifecycle

  /**
   * These getters read runtimeWiring, so they throw until initializeServiceRuntimeWiring has run
   * in onCreate; every lifecycle callback that uses them relies on that.
   */
  private val destroyOrchestrator: DestroyOrchestrator
    get() = runtimeWiring.destroyOrchestrator

  private val intentRouter: IntentRouter
    get() = runtimeWiring.intentRouter

  private val stateSnapshotPublisher: StateSnapshotPublisher
    get() = runtimeWiring.stateSnapshotPublisher

  private val stopCommandRouter: StopCommandRouter
    get() = runtimeWiring.stopCommandRouter

  private val stopCoordinator: StopCoordinator
    get() = runtimeWiring.stopCoordinator

  private val taskLifecycleRouter: TaskLifecycleRouter
    get() = runtimeWiring.taskLifecycleRouter

  /**
   * Passed as the RPC socket file name into the IPC runtime config when its factory is built in
   * onCreate.
   */
  abstract fun socketRpcFileName(): String

  /**
   * Passed as the events socket file name, next to the RPC name, into the same IPC runtime config.
   */
  abstract fun socketEventsFileName(): String

  /**
   * Handed to the always-on coordinator to turn a stored raw config into T; the default null means
   * no raw config can be wrapped.
   */
  open fun wrapConfig(rawConfig: String): T? = null

  /**
   * Handed to the always-on coordinator; the default false keeps always-on from starting before
   * the device user is unlocked.
   */
  open fun canStartAlwaysOnBeforeUserUnlock(rawConfig: String): Boolean = false

  /**
   * Called by the controller through the startConnection lambda in buildController, after an
   * unchecked cast of the VpnConfig to T.
   */
  abstract fun startVpnConnection(config: T)

  /**
   * Called by the controller's stop step and again by the "protocol-stop" task that
   * registerShutdownResources adds to the registry.
   */
  abstract suspend fun stopVpnConnection()

  /**
   * Takes one of two paths. Once the controller exists, the state is turned into a controller
   * phase and applied by a StateChangeCoroutine launched on the controller's scope, with its
   * dispatcher plus its exception handler; if the controller job is no longer active, the update
   * is dropped. Before that, the state goes straight into the state holder and out to IPC. The
   * stateUuid defaults to the current time, so two calls in the same millisecond share a value.
   */
  fun updateState(newState: ConnectionState, stateUuid: Long = timeProvider() as Long) {
    logger.info("BaseVpnService State updated: $newState")
    if (this::controller.isInitialized) {
      val vpnController = controller
      val phase = newState.toControllerPhase()
      if (vpnController.job.isActive) {
        val context = vpnController.dispatchers.dispatcher() + ControllerExceptionHandler(vpnController)
        vpnController.scope.launch(context) {
          StateChangeCoroutine(vpnController, phase, stateUuid, null).run()
        }
      }
    } else {
      (connectionStateManager as ConnectionStateHolder).update(newState)
      notifyIpcState(newState, stateUuid, null)
    }
  }

  /**
   * Returns the always-on coordinator's current session snapshot, or a default VpnStateExtras when
   * the coordinator has not been created or has no snapshot yet. It never creates the coordinator
   * itself.
   */
  fun resolveAlwaysOnStateExtras(): VpnStateExtras {
    val coordinator = alwaysOnCoordinatorProvider.value as AlwaysOnCoordinator?
    if (coordinator != null) {
      val extras = coordinator.sessionRunner.snapshot as VpnStateExtras?
      if (extras != null) {
        return extras
      }
    }
    return VpnStateExtras()
  }

  private fun buildController(): VpnController {
    // Refers to warmUpApplicationsFilter on this service; the same object is used in the
    // controller dependencies and in the protocol operations below.
    val warmUp = VpnCommandDispatcher(1, this, BaseVpnService::class.java, "warmUpApplicationsFilter", "warmUpApplicationsFilter(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4)
    val startConnection: (VpnConfig) -> Unit = { config ->
      @Suppress("UNCHECKED_CAST")
      startVpnConnection(config as T)
    }
    val stopConnection: suspend () -> Unit = { stopVpnConnection() }
    // Reads ipcRuntimeCoordinator when invoked, not when built, so it only works once onCreate has
    // created the IPC runtime; the write happens under the store's lock.
    val recordDisconnectReason: (DisconnectReason) -> Unit = { reason ->
      val store = ipcRuntimeCoordinator.engineBridge.state.store
      synchronized(store.lock) {
        store.disconnectReason = reason
      }
    }
    val stopService: () -> Unit = { stopSelf() }
    // True while at least one ACTION_WARMUP binding is counted.
    val isWarmupBound: () -> Boolean = { warmupBindingTracker.counter.get() > 0 }
    val notifyState = ::notifyIpcState
    // Bundles the service's hooks for the controller; controllerScope must already exist, which
    // initializeServiceScopes guarantees by running first in onCreate.
    val dependencies = ControllerDependencies(
      libDispatchers,
      logger,
      notificationManager,
      connectionStateManager,
      warmUp,
      startConnection,
      stopConnection as Function1<Any?, Any?>,
      recordDisconnectReason,
      controllerClock,
      stopService,
      isWarmupBound,
      controllerScope,
      observability,
      notifyState,
    )
    // Uses libDispatchers directly when it already implements ControllerDispatchers and wraps it
    // in an adapter otherwise.
    val dispatchers = libDispatchers as? ControllerDispatchers ?: ControllerDispatchersAdapter(libDispatchers)
    val components = VpnControllerComponents(
      dispatchers,
      // The protocol's steps and the state sink are roles of the merged classes, told apart by kind.
      ProtocolOperations(warmUp, startConnection, stopConnection, 1),
      ControllerNotifier(notificationManager, logger),
      ConnectionStateSink(connectionStateManager, 20, notifyState),
      ControllerHostBridge(dependencies),
      controllerClock,
      ControllerHostBridge(dependencies),
      isWarmupBound,
      controllerScope,
      observability,
    )
    return VpnController(components)
  }

  /**
   * Builds the routers, gate, stop coordinator, destroy orchestrator and snapshot publisher from
   * the bundles inside lifecycleDelegate, so it must run after createLifecycleDelegate. Once
   * runtimeWiring is set, the getters above and the lifecycle callbacks that use them work.
   */
  private fun initializeServiceRuntimeWiring() {
    val startup = lifecycleDelegate.lifecycleDependencies.bootstrapDependencies
    val bootstrap = startup.core
    val intentHandling = startup.lifecycle
    val session = startup.runtime
    val stopCoordinator = StopCoordinator(
      StopCoordinatorDependencies(
        bootstrap.logger,
        bootstrap.connectionStateManager,
        bootstrap.disconnectUseCase,
        bootstrap.ensureAlwaysOnCoordinator,
        intentHandling.ensureServiceActive,
        intentHandling.isDestroying,
        intentHandling.isControllerReady,
      ),
    )
    val startCommandHandler = StartCommandHandler(
      bootstrap.logger,
      bootstrap.notificationManager,
      session.serviceScope,
      bootstrap.ensureAlwaysOnCoordinator,
      SessionAccess(session),
    )
    // Combines the isDestroying and isServiceScopeActive checks; the stop command router receives
    // its canDispatch.
    val commandGate = CommandGate(bootstrap.logger, intentHandling.isDestroying, intentHandling.isServiceScopeActive)
    // onBind, onRebind, onUnbind and onStartCommand read the binder, tracker, ensureIpcIsRunning
    // and start-command handler straight from this router.
    val intentRouter = IntentRouter(
      IntentRouterDependencies(
        bootstrap.logger,
        session.localBinder,
        session.warmupBindingTracker,
        session.ensureIpcIsRunning,
        VpnCommandDispatcher(1, startCommandHandler, StartCommandHandler::class.java, "handleStartCommand", "handleStartCommand(Landroid/content/Intent;)I", 0, 7),
      ),
    )
    // Receives the gate's canDispatch, the service scope and the coordinator's stopVpn; onRevoke
    // and stop() send their requests through it.
    val stopCommandRouter = StopCommandRouter(
      StopCommandDispatch(
        bootstrap.logger,
        VpnCommandDispatcher(1, commandGate, CommandGate::class.java, "canDispatch", "canDispatch(Ljava/lang/String;)Z", 0, 8),
        session.serviceScope,
        DispatchAdapter(3, stopCoordinator, StopCoordinator::class.java, "stopVpn", "stopVpn(Lcom/lanlevio/basevpn/vpn/internal/service/StopReason;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4),
      ),
    )
    // Used by onTaskRemoved, which only calls into it when the controller is ready.
    val taskLifecycleRouter = TaskLifecycleRouter(
      TaskLifecycleDependencies(
        bootstrap.logger,
        intentHandling.isControllerReady,
        RuntimeCleanupTask(0, session.warmupBindingTracker, WarmupBindingTracker::class.java, "isUiBound", "isUiBound()Z", 0, 23),
        session.onControllerTaskRemoved,
      ),
    )
    // Gives onDestroy the logger and the shutdown scope on which phase B runs, plus the managed
    // scope cancelled when that phase ends.
    val destroyOrchestrator = DestroyOrchestrator(bootstrap.logger, session.shutdownScope, session.shutdownManagedScope)
    // notifyIpcState uses it to check whether the IPC runtime exists, read the always-on extras
    // and publish a snapshot.
    val stateSnapshotPublisher = StateSnapshotPublisher(
      StatePublisherDependencies(session.isIpcRuntimeInitialized, session.resolveVpnStateExtras, session.publishVpnStateSnapshot),
    )
    runtimeWiring = ServiceRuntimeWiring(
      stopCoordinator,
      startCommandHandler,
      commandGate,
      intentRouter,
      stopCommandRouter,
      taskLifecycleRouter,
      destroyOrchestrator,
      stateSnapshotPublisher,
    )
  }

  /**
   * Builds the scope tree. The service scope sits under processScope on the IO dispatcher; the
   * controller scope, on the default dispatcher, and the ipc-runtime scope, on IO, are created
   * under the service scope; the shutdown scope is created under processScope instead. For a
   * subclass named MyVpnService the names are "service#MyVpnService" and
   * "service#MyVpnService/shutdown"; when simpleName is null the fallback "BaseVpnService" is
   * used. The cast to DefaultLibDispatchers throws if another LibDispatchers is injected.
   */
  private fun initializeServiceScopes() {
    val simpleName = this::class.simpleName
    val registry = ResourceRegistry()
    val serviceName = "service#" + (simpleName ?: "BaseVpnService")
    val dispatchers = libDispatchers as DefaultLibDispatchers
    val ioDispatcher = dispatchers.ioDispatcher
    val managedServiceScope = createManagedScope(processScope, serviceName, ioDispatcher)
    val serviceCoroutineScope = managedServiceScope.scope
    val managedControllerScope = createManagedScope(
      serviceCoroutineScope,
      "controller#VpnController",
      dispatchers.defaultDispatcher,
    )
    val managedIpcRuntimeScope = createManagedScope(serviceCoroutineScope, "ipc-runtime", ioDispatcher)
    val managedShutdownScope = createManagedScope(processScope, "$serviceName/shutdown", ioDispatcher)
    // Only the service job is registered here; onCreate adds the controller job after the
    // controller is built.
    registry.addJob(serviceName, managedServiceScope.job)
    resourceRegistry = registry
    serviceManagedScope = managedServiceScope
    serviceScope = serviceCoroutineScope
    controllerScope = managedControllerScope.scope
    ipcRuntimeScope = managedIpcRuntimeScope.scope
    shutdownManagedScope = managedShutdownScope
    shutdownScope = managedShutdownScope.scope
  }

  /**
   * Replaces the cached filter, then builds a fresh rule set with one rule per entry and publishes
   * it last. The LinkedHashSet keeps the filter's order and drops any rule equal to one already
   * added.
   */
  suspend fun warmUpApplicationsFilter() {
    val applicationsFilter = fetchApplicationsFilter()
    cachedApplicationsFilter = applicationsFilter
    val rules = LinkedHashSet<Any>(applicationsFilter.size)
    for (entry in applicationsFilter) {
      // With no else branch, this when compiles only because the two cases cover every
      // ApplicationFilter; a new subtype needs its own branch here.
      val rule: Any = when (entry) {
        is AllowedApplication -> AllowedAppRule(null)
        is DisallowedApplication -> DisallowedAppRule(null)
      }
      rules.add(rule)
    }
    cachedApplicationRulesSnapshot = rules
  }

  /** Resolves the provider; no stored application rules are supplied yet. */
  private suspend fun fetchApplicationsFilter(): Set<ApplicationFilter> {
    applicationsFilterProvider
    return emptySet()
  }

  /**
   * Bundles the lambdas the startup, intent-handling, session, startup-step and teardown code
   * call. serviceScope, shutdownScope, shutdownManagedScope and disconnectUseCase are read now, so
   * scopes and use cases must already exist; the lambdas read ipcRuntimeCoordinator, controller
   * and the provider only when called.
   */
  private fun createLifecycleDelegate(): ServiceLifecycleDelegate {
    val alwaysOnCoordinator: () -> AlwaysOnCoordinator = { ensureAlwaysOnCoordinatorInitialized() }
    val isControllerReady: () -> Boolean = { this::controller.isInitialized }
    val isServiceScopeActive: () -> Boolean = { serviceManagedScope.job.isActive }
    // Stops the service only when the controller is not CONNECTED and no UI is bound; for example,
    // a CONNECTED controller keeps running after its task is removed.
    val stopIfIdle: (Boolean) -> Unit = { uiBound ->
      if ((controller.stateFlow.value as VpnControllerState).stateValue != ControllerPhase.CONNECTED && !uiBound) {
        controller.tunnel.controllerFactoryDependencies.stopSelf.invoke()
      }
    }
    val isIpcReady: () -> Boolean = { this::ipcRuntimeCoordinator.isInitialized }
    // Merges the new state into the store under the bridge lock; only a non-null merge result is
    // recorded as lastState and sent. The listener is read inside the lock but invoked after it,
    // so the callback never runs while the lock is held.
    val publishIpcState: (IpcState) -> Unit = { state ->
      val bridge = ipcRuntimeCoordinator.engineBridge.state
      var published: IpcState? = null
      var listener: ((IpcState) -> Unit)? = null
      synchronized(bridge.lock) {
        val merged = bridge.store.merge(state)
        if (merged != null) {
          published = merged
          bridge.lastState = published
          listener = bridge.listener
        }
      }
      val update = published
      if (update != null) {
        listener?.invoke(update)
      }
    }
    // Copies the factory config into the runtime parameters, adds the given direct-boot check and
    // assigns ipcRuntimeCoordinator; it is the first startup step onCreate runs.
    val createIpcRuntime: (DirectBootStateProvider) -> Unit = { directBootStateProvider ->
      val config = ipcRuntimeCoordinatorFactory.dependencies
      val parameters = IpcRuntimeParameters(
        config.filesDir,
        config.scope,
        config.logger,
        directBootStateProvider,
        config.resourceRegistry,
        config.rpcFileName,
        config.eventsFileName,
        config.timeProvider,
      )
      ipcRuntimeCoordinator = IpcRuntimeCoordinator(parameters, config.startVpn, config.stopVpn, config.fetchCurrentState)
    }
    val initializeAlwaysOnCoordinator: (DirectBootStateProvider) -> Unit = { directBootStateProvider ->
      ensureAlwaysOnCoordinatorInitialized(directBootStateProvider)
    }
    // Marks shutdown as requested, so the IPC runtime closes its servers fast, and reports whether
    // each server has already closed. A failure, or no runtime at all, reports both as still open.
    val ipcShutdownStatus: () -> IpcShutdownStatus = {
      val runtime = ipcRuntimeCoordinator.stopController.state
      val check = runCatching {
        if (runtime != null) {
          runtime.registry.ready = true
          IpcShutdownCheck(runtime.primaryState != null, runtime.secondaryState != null)
        } else {
          null
        }
      }.getOrNull()
      IpcShutdownStatus(check?.rpcClosed ?: false, check?.eventsClosed ?: false)
    }
    // Runs the registry's stop, which covers the registered jobs and the "always-on-datastore" and
    // "protocol-stop" tasks.
    val stopProtocol: suspend () -> CloseReport = { resourceRegistry.stop("onDestroy") }
    // Both read the runtime state at each call and yield null when no runtime state exists.
    val rpcChannel = { ipcRuntimeCoordinator.stopController.state?.primaryState }
    val eventsChannel = { ipcRuntimeCoordinator.stopController.state?.secondaryState }
    val ensureIpcRunning = ::ensureIpcIsRunning
    // The startup steps are listed in the order onCreate runs them, and the teardown group
    // supplies onDestroy's plan.
    return ServiceLifecycleDelegate(
      LifecycleComponents(
        StartupDependencies(
          BootstrapDependencies(
            logger,
            notificationManager,
            connectionStateManager,
            disconnectUseCase,
            alwaysOnCoordinator,
          ),
          IntentHandlingDependencies(
            ::ensureServiceActive,
            lifecycleState::isStopped,
            isControllerReady,
            isServiceScopeActive,
          ),
          SessionDependencies(
            serviceScope,
            shutdownScope,
            shutdownManagedScope,
            localBinder,
            warmupBindingTracker,
            ensureIpcRunning,
            stopIfIdle,
            isIpcReady,
            ::resolveAlwaysOnStateExtras,
            publishIpcState,
          ),
        ),
        StartupSteps(
          createIpcRuntime,
          initializeAlwaysOnCoordinator,
          ::launchAlwaysOnSnapshotRefresh,
          ensureIpcRunning,
          ::registerShutdownResources,
          RuntimeCleanupTask(0, lifecycleState, ServiceLifecycleState::class.java, "markRunning", "markRunning()V", 0, 17),
        ),
        TeardownDependencies(
          ::unregisterAlwaysOnUserUnlockedReceiver,
          ipcShutdownStatus,
          notificationManager::stopNotification,
          stopProtocol,
          rpcChannel,
          eventsChannel,
        ),
      ),
    )
  }

  /**
   * Sets up lazy creation only: the returned provider holds a factory and a default direct-boot
   * check, and ensureAlwaysOnCoordinatorInitialized builds the coordinator on first need. It reads
   * serviceScope now, so the scopes must already exist.
   */
  private fun createAlwaysOnCoordinatorProvider(): AlwaysOnCoordinatorProvider {
    val ioDispatcher = (libDispatchers as DefaultLibDispatchers).ioDispatcher
    // The connect that always-on starts go through; the source names the flow in the trace.
    val connect = VpnServiceContinuation(this, 1)
    val dependencies = AlwaysOnCoordinatorDependencies(
      applicationContext,
      serviceScope,
      logger,
      ioDispatcher,
      ::querySystemAlwaysOn,
      ::querySystemLockdownEnabled,
      { rawConfig: String -> canStartAlwaysOnBeforeUserUnlock(rawConfig) },
      { rawConfig: String -> wrapConfig(rawConfig) },
      connect,
      { label: String? ->
        val store = ipcRuntimeCoordinator.engineBridge.state.store
        synchronized(store.lock) {
          store.label = label ?: "default"
        }
      },
      ::ensureIpcIsRunning,
      { notifyIpcState((connectionStateManager as ConnectionStateHolder).state.value, 0L, null) },
      lifecycleState::isStopped,
      ::ensureServiceActive,
    )
    val coordinatorFactory = AlwaysOnCoordinatorFactory(dependencies)
    val defaultDirectBootStateProvider: () -> DirectBootStateProvider = {
      coordinatorFactory.directBootStateProvider()
    }
    val coordinatorSource = AlwaysOnCoordinatorFactory(
      AlwaysOnCoordinatorSource(
        { directBootStateProvider: DirectBootStateProvider -> coordinatorFactory.create(directBootStateProvider) },
        defaultDirectBootStateProvider,
      ),
    )
    return AlwaysOnCoordinatorProvider(
      { directBootStateProvider: DirectBootStateProvider -> coordinatorSource.create(directBootStateProvider) },
      defaultDirectBootStateProvider,
    )
  }

  /**
   * Double-checked creation under the provider's lock, so only one coordinator is built. The first
   * caller's direct-boot check wins; later arguments are ignored once an instance exists. Without
   * an argument, the provider's default check is used.
   */
  private fun ensureAlwaysOnCoordinatorInitialized(
    directBootStateProvider: DirectBootStateProvider? = null,
  ): AlwaysOnCoordinator {
    val provider = alwaysOnCoordinatorProvider
    var instance = provider.value
    if (instance == null) {
      synchronized(provider.lock) {
        instance = provider.value
        if (instance == null) {
          instance = provider.factory(directBootStateProvider ?: provider.dependencies() as DirectBootStateProvider)
          provider.value = instance
        }
      }
    }
    return instance as AlwaysOnCoordinator
  }

  /**
   * Runs on the service scope under the name "always-on-init", creates the coordinator with the
   * default check if needed, then refreshes its snapshot; cancelling the service scope cancels it
   * too.
   */
  fun launchAlwaysOnSnapshotRefresh() {
    serviceScope.launch(launchContext(serviceScope, "always-on-init")) {
      ensureAlwaysOnCoordinatorInitialized().refreshSnapshot()
    }
  }

  /**
   * The two named tasks run when the registry is stopped as part of teardown, next to the
   * registered jobs.
   */
  fun registerShutdownResources() {
    resourceRegistry.addTask("always-on-datastore", CloseVpnResourcesAction(1, null) as suspend () -> Unit)
    resourceRegistry.addTask("protocol-stop") {
      stopVpnConnection()
    }
  }

  /**
   * Does nothing when the coordinator was never created or has no receiver.
   */
  fun unregisterAlwaysOnUserUnlockedReceiver() {
    (alwaysOnCoordinatorProvider.value as AlwaysOnCoordinator?)?.receiver?.unregister()
  }

  /**
   * Captures the files directory, IPC scope, registry and subclass file names at once. Over IPC,
   * START goes to the always-on coordinator's reclaim handler with the raw config and operation
   * id, STOP to stopVpn, and state queries read the holder's current value.
   */
  private fun createIpcRuntimeCoordinatorFactory(): IpcRuntimeCoordinatorFactory {
    val directory = filesDir
    val scope = ipcRuntimeScope
    val registry = resourceRegistry
    val rpcFileName = socketRpcFileName()
    val eventsFileName = socketEventsFileName()
    // A START over IPC goes through the always-on coordinator, which keeps its raw config.
    val startVpn: suspend (StartParams) -> Unit = { input ->
      ensureAlwaysOnCoordinatorInitialized().reclaimHandler.startFromRawConfig(input.config, input.operationId)
    }
    val commandHandlers = IpcCommandHandlers(
      IpcCommandDependencies(
        logger,
        startVpn,
        suspend { stopVpn() },
        { (connectionStateManager as ConnectionStateHolder).state.value },
      ),
    )
    return IpcRuntimeCoordinatorFactory(
      IpcRuntimeConfig(
        directory,
        scope,
        logger,
        registry,
        rpcFileName,
        eventsFileName,
        timeProvider,
        ReflectiveFunction(2, commandHandlers, IpcCommandHandlers::class.java, "onStart", "onStart(Lipc/StartParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2),
        VpnCommandDispatcher(1, commandHandlers, IpcCommandHandlers::class.java, "onStop", "onStop(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 9),
        RuntimeCleanupTask(0, commandHandlers, IpcCommandHandlers::class.java, "currentState", "currentState()Lcom/lanlevio/basevpn/vpn/platform/state/ConnectionState;", 0, 24),
      ),
    )
  }

  /**
   * Returns at once without starting anything once the service is stopping; otherwise the actual
   * start runs later on the runtime's own scope under the name "ipc-start". onCreate, onBind,
   * onRebind and the always-on flow all call it.
   */
  fun ensureIpcIsRunning() {
    if (lifecycleState.isStopped()) {
      logger.debug("ensureIpcIsRunning: skipped (destroying)")
      return
    }
    val runtime = ipcRuntimeCoordinator.stopController
    val scope = runtime.scope
    scope.launch(launchContext(scope, "ipc-start")) {
      IpcRuntimeStarter(runtime).start()
    }
  }

  /**
   * Does nothing until the IPC runtime exists. Otherwise it merges the always-on extras into one
   * IpcState; for example, a state with uuid 42 and no error is sent with the two following fields
   * at 0 and the last field null.
   */
  fun notifyIpcState(state: ConnectionState, connectionStateUuid: Long, error: String?) {
    val publisher = stateSnapshotPublisher
    if (publisher.isIpcRuntimeInitialized() as Boolean) {
      val extras = publisher.resolveExtras() as VpnStateExtras
      val ipcState = IpcState(
        state,
        connectionStateUuid,
        error,
        0L,
        0L,
        extras.alwaysOn,
        extras.lockdownEnabled,
        extras.startedBySystem,
        extras.alwaysOnAllowed,
        extras.startBlockedReason,
        null,
      )
      publisher.publishToIpc(ipcState)
    }
  }

  /**
   * Runs first in onCreate so the service is in the foreground before the slower setup. On API 26
   * and later it creates a silent, low-importance channel if missing and calls startForeground
   * with a minimal notification; runCatching swallows any failure, and below API 26 nothing
   * happens.
   */
  private fun promoteToForegroundEarly() {
    val promoter = foregroundPromoter
    if (Build.VERSION.SDK_INT >= 26) {
      runCatching {
        val systemService = getSystemService(NotificationManager::class.java)
        val channelId = promoter.channelId
        val existingChannel = systemService?.getNotificationChannel(channelId)
        if (existingChannel == null) {
          val channel = NotificationChannel(channelId, "VPN", NotificationManager.IMPORTANCE_LOW)
          channel.setShowBadge(false)
          channel.enableLights(false)
          channel.enableVibration(false)
          channel.setSound(null, null)
          channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
          systemService?.createNotificationChannel(channel)
        }
        val notification = Notification.Builder(this, channelId)
          .setSmallIcon(android.R.drawable.ic_menu_info_details)
          .setContentTitle("VPN")
          .setCategory("service")
          .build()
        startForeground(promoter.notificationId, notification)
      }
    }
  }

  /**
   * Throws IllegalStateException once the service is stopping, e.g. "Service is shutting down,
   * cannot restart VPN".
   */
  fun ensureServiceActive(operationName: String) {
    check(!lifecycleState.isStopped()) {
      "Service is shutting down, cannot $operationName"
    }
  }

  /**
   * The system's VpnService bind action and unknown actions go to super. A warmup bind starts IPC,
   * counts one more warmup binding and returns the local binder.
   */
  override fun onBind(intent: Intent?): IBinder? {
    val router = intentRouter
    router.logger.debug("BaseVpnService onBind")
    val action = intent?.action
    return if (action == "android.net.VpnService") {
      super.onBind(intent)
    } else if (action == ACTION_WARMUP) {
      router.ensureIpcIsRunning()
      router.warmupBindingTracker.counter.addAndGet(1)
      router.localBinder
    } else {
      super.onBind(intent)
    }
  }

  /**
   * Order matters: dispatcher hook before super, foreground promotion, scopes before anything
   * using them, controller before the use cases, provider and IPC factory before the delegate,
   * wiring after the delegate. The startup steps then create the IPC runtime, create the always-on
   * coordinator, launch its refresh, start IPC, register shutdown tasks and mark the lifecycle
   * running last.
   */
  override fun onCreate() {
    dispatcher.onServicePreSuperOnCreate()
    super.onCreate()
    promoteToForegroundEarly()
    ProcessRegistry.register(this, ProcessKind.VPN)
    initializeServiceScopes()
    logger.debug("BaseVpnService created")
    controller = buildController()
    connectUseCase = ConnectUseCase(observability, controller)
    disconnectUseCase = DisconnectUseCase(observability, controller)
    alwaysOnCoordinatorProvider = createAlwaysOnCoordinatorProvider()
    ipcRuntimeCoordinatorFactory = createIpcRuntimeCoordinatorFactory()
    lifecycleDelegate = createLifecycleDelegate()
    initializeServiceRuntimeWiring()
    runtimeStartupOrchestrator = RuntimeStartupOrchestrator(lifecycleDelegate.lifecycleDependencies.runtimeStartupDependencies)
    // Registering the controller job lets the registry's stop during teardown cover the controller
    // too.
    resourceRegistry.addJob("controller", controller.job)
    // Reports whether the device user has already been unlocked.
    val directBootStateProvider = DirectBootStateProvider {
      val userManager = applicationContext.applicationContext.getSystemService(UserManager::class.java)
      userManager != null && userManager.isUserUnlocked
    }
    val orchestrator = runtimeStartupOrchestrator
    orchestrator.initializeIpcRuntime(directBootStateProvider)
    orchestrator.initializeAlwaysOn(directBootStateProvider)
    orchestrator.launchAlwaysOnRefresh()
    orchestrator.ensureIpcIsRunning()
    orchestrator.registerShutdownResources()
    orchestrator.markLifecycleRunning()
  }

  /**
   * Phase A on the main thread unregisters the unlock receiver, marks the IPC servers for fast
   * close, stops the notification and times itself. Phase B runs the full teardown plan on the
   * shutdown scope; the main thread waits for it at most 200 ms. The lifecycle reaches Destroyed
   * after super.onDestroy, even if phase B is still running.
   */
  override fun onDestroy() {
    // Move to Destroying unless shutdown has already begun.
    val phase = lifecycleState.state
    while (true) {
      val current = phase.get()
      if (current == ServiceLifecyclePhase.Destroying || current == ServiceLifecyclePhase.Destroyed) {
        break
      }
      // The compare-and-set retries if another thread changes the phase between the read and the
      // write.
      if (phase.compareAndSet(current, ServiceLifecyclePhase.Destroying)) {
        break
      }
    }
    val orchestrator = destroyOrchestrator
    val teardown = lifecycleDelegate.lifecycleDependencies.destroyPlanBuilderDependencies
    // The same teardown functions are passed to the background phase, which can read what phase A
    // already finished from progress.
    val teardownActions = TeardownActions(
      teardown.unregisterUserUnlockedReceiver,
      teardown.closeServerSocketsFast,
      teardown.stopNotification,
      teardown.closeResources,
      teardown.rpcStatusProvider,
      teardown.eventsStatusProvider,
    )
    // Null means a socket's close state is not known yet; phase A fills both in below.
    val progress = DestroyProgress()
    progress.rpcClosed = null
    progress.eventsClosed = null
    progress.notificationStopped = false
    val startedAt = System.currentTimeMillis()
    teardown.unregisterUserUnlockedReceiver()
    val shutdownStatus = teardown.closeServerSocketsFast() as IpcShutdownStatus
    progress.rpcClosed = shutdownStatus.rpcClosed
    progress.eventsClosed = shutdownStatus.eventsClosed
    // Wrapped so a failing notification stop is logged and recorded as notificationStopped false
    // instead of aborting onDestroy.
    val notificationStop = runCatching {
      teardown.stopNotification()
      true
    }
    val log = orchestrator.logger
    val notificationError = notificationStop.exceptionOrNull()
    if (notificationError != null) {
      log.warn("BaseVpnService notification stop failed: $notificationError")
    }
    progress.notificationStopped = notificationStop.getOrDefault(false)
    // For example, a phase A of 250 ms is logged as a warning "took 250ms (>200ms)".
    val elapsed = System.currentTimeMillis() - startedAt
    if (elapsed > MAX_MAIN_THREAD_SHUTDOWN_WAIT_MS) {
      log.warn("BaseVpnService onDestroy phaseA took " + elapsed + "ms (>200ms)")
    } else {
      log.debug("BaseVpnService onDestroy phaseA in " + elapsed + "ms")
    }
    val shutdownJob = orchestrator.shutdownScope.launch {
      CloseAllLauncher(teardownActions, progress, orchestrator).launch()
    }
    // Once the background shutdown is over, its scope is released too.
    shutdownJob.invokeOnCompletion { cause ->
      log.debug("BaseVpnService shutdown finished" + if (cause != null) ": $cause" else "")
      orchestrator.shutdownManagedScope.job.cancel()
    }
    // Wait only briefly on the main thread; the rest continues in the background.
    runBlocking {
      // On timeout only the join is cancelled, not shutdownJob, which keeps running on the
      // shutdown scope.
      withTimeoutOrNull(MAX_MAIN_THREAD_SHUTDOWN_WAIT_MS) {
        shutdownJob.join()
      }
    }
    if (shutdownJob.isActive) {
      log.debug("BaseVpnService shutdown continues in background")
    }
    dispatcher.onServicePreSuperOnDestroy()
    super.onDestroy()
    // Set only after super.onDestroy, so isStopped stays true from the start of onDestroy onward.
    lifecycleState.state.set(ServiceLifecyclePhase.Destroyed)
    logger.debug("BaseVpnService destroyed")
  }

  /**
   * Because onUnbind returns true, later binds arrive here instead of onBind; a warmup rebind
   * starts IPC and counts one more binding, but returns no binder.
   */
  override fun onRebind(intent: Intent?) {
    logger.debug("BaseVpnService onRebind")
    super.onRebind(intent)
    if (intent?.action == ACTION_WARMUP) {
      val router = intentRouter
      router.ensureIpcIsRunning()
      router.warmupBindingTracker.counter.addAndGet(1)
    }
  }

  /**
   * Called when the VPN permission is revoked; the stop goes through the command router with
   * reason REVOKE.
   */
  override fun onRevoke() {
    super.onRevoke()
    val router = stopCommandRouter
    router.requestStop("BaseVpnService onRevoke", "onRevoke()", StopReason.REVOKE, StopFailureLogger(router, 0))
  }

  /**
   * Only forwards the start event to the lifecycle dispatcher before super.
   */
  @Deprecated("Deprecated in Java")
  override fun onStart(intent: Intent?, startId: Int) {
    dispatcher.onServicePreSuperOnStart()
    super.onStart(intent, startId)
  }

  /**
   * The start-command handler's result decides the restart behaviour returned to the system;
   * super's return value is ignored.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    dispatcher.onServicePreSuperOnStart()
    super.onStartCommand(intent, flags, startId)
    return intentRouter.startCommandHandler.invoke(intent) as Int
  }

  /**
   * Only acts once the controller exists, and passes whether a UI is bound on to the session's
   * task-removed handler.
   */
  override fun onTaskRemoved(rootIntent: Intent?) {
    super.onTaskRemoved(rootIntent)
    val router = taskLifecycleRouter
    router.logger.debug("BaseVpnService onTaskRemoved")
    if (router.isControllerReady() as Boolean) {
      val uiBound = router.isUiBound() as Boolean
      router.onControllerTaskRemoved(uiBound)
    }
  }

  /**
   * Returning true asks the system to call onRebind for later binds. The loop keeps the count from
   * going below zero: 2 becomes 1, while 0 stays 0.
   */
  override fun onUnbind(intent: Intent?): Boolean {
    val router = intentRouter
    router.logger.debug("BaseVpnService onUnbind")
    if (intent?.action == ACTION_WARMUP) {
      // Decrement the warmup binding count without going below zero.
      val counter = router.warmupBindingTracker.counter
      while (true) {
        val current = counter.get()
        val next = (current - 1).coerceAtLeast(0)
        if (counter.compareAndSet(current, next)) {
          break
        }
      }
    }
    return true
  }

  /**
   * Returns null when the policy's provider reports below 29 or the query throws; otherwise it
   * uses the override when set, else VpnService.isAlwaysOn.
   */
  open fun querySystemAlwaysOn(): Boolean? {
    val policy = alwaysOnSystemPolicy
    if ((policy.provider.invoke() as Int) >= 29) {
      return runCatching {
        val alwaysOnOverride = policy.transform
        if (alwaysOnOverride != null) alwaysOnOverride.invoke(this) as Boolean? else isAlwaysOn
      }.getOrNull()
    }
    return null
  }

  /**
   * Same shape as querySystemAlwaysOn, but with the policy's fallback override or
   * VpnService.isLockdownEnabled.
   */
  open fun querySystemLockdownEnabled(): Boolean? {
    val policy = alwaysOnSystemPolicy
    if ((policy.provider.invoke() as Int) >= 29) {
      return runCatching {
        val lockdownOverride = policy.fallback
        if (lockdownOverride != null) lockdownOverride.invoke(this) as Boolean? else isLockdownEnabled
      }.getOrNull()
    }
    return null
  }

  /**
   * Throws if the service is already stopping, stops with reason RESTART, then checks again,
   * because destruction may have started during the stop; only then does it connect with the
   * Restart source.
   */
  suspend fun restartVpn(config: T) {
    ensureServiceActive("restart VPN")
    stopCoordinator.stopVpn(StopReason.RESTART, false)
    if (lifecycleState.isStopped()) {
      return
    }
    connectUseCase.connect(config, connectRequestOf(ConnectSource.Restart))
  }

  /**
   * Implements StopVpnCommand: the stop goes through the command router and its gate with reason
   * COMMAND.
   */
  override fun stop() {
    val router = stopCommandRouter
    router.requestStop("BaseVpnService stopCommand stop()", "stop()", StopReason.COMMAND, StopFailureLogger(router, 1))
  }

  /**
   * The IPC STOP path: it calls the stop coordinator directly with reason RPC, not through the
   * stop command router.
   */
  suspend fun stopVpn() {
    logger.info("BaseVpnService: stopVpn()")
    stopCoordinator.stopVpn(StopReason.RPC, false)
  }
}
