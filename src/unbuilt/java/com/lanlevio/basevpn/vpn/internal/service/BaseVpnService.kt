package com.lanlevio.basevpn.vpn.internal.service

import app.ipc.IpcRuntimeConfig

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
import appfilter.ApplicationsFilterProvider
import appfilter.DisallowedApplication
import apprules.AllowedAppRule
import apprules.DisallowedAppRule
import app.vpn.alwayson.AlwaysOnCoordinator
import com.lanlevio.basevpn.vpn.internal.service.alwayson.AlwaysOnStore
import app.vpn.alwayson.VpnStateExtras
import com.lanlevio.basevpn.vpn.internal.utils.ControllerDispatchersAdapter
import com.lanlevio.basevpn.vpn.internal.utils.DefaultLibDispatchers
import com.lanlevio.basevpn.vpn.internal.utils.LibDispatchers
import com.lanlevio.basevpn.vpn.internal.utils.StopVpnCommand
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import app.vpn.protocol.VpnConfig
import connectionstate.ConnectionStateHolder
import connectionstate.ConnectionStateManager
import controller.ControllerExceptionHandler
import controller.ProtocolOperations
import app.vpn.control2.VpnController
import controller.VpnControllerComponents
import controllerdeps.ControllerClock
import controllerdeps.ControllerDispatchers
import controllerstate.ControllerPhase
import controllerstate.DisconnectReason
import controllerstate.toControllerPhase
import ipcserver.IpcShutdownCheck
import ipcstate.IpcState
import ipcstate.toIpcState
import ipcstate.toStateSnapshot
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import notification.VpnNotificationManager
import observability.ConnectSource
import observability.Observability
import observability.ProcessKind
import observability.ProcessRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import scope.ManagedScope
import scope.ProcessScope
import scope.createManagedScope
import scope.launchContext
import session.SessionAccess
import support.AlwaysOnCoordinatorFactory
import support.ConnectionStateSink
import teardown.DestroyProgress
import usecase.ConnectUseCase
import usecase.DisconnectUseCase
import usecase.connectRequestOf

/**
 * Hosts a VPN protocol behind a controller and a local-socket IPC runtime. Most state is lateinit
 * and assigned in onCreate, so the order of steps there decides what may be read when.
 */
@SuppressLint("VpnServicePolicy")
abstract class BaseVpnService<T : VpnConfig> : VpnService(),
    LifecycleOwner,
    KoinComponent,
    StopVpnCommand {

  companion object {
    const val ACTION_WARMUP = "ACTION_WARMUP"
    /**
     * Upper bound for blocking the main thread in onDestroy; teardown that takes longer carries on
     * in the background.
     */
    private const val MAX_MAIN_THREAD_SHUTDOWN_WAIT_MS = 200L
  }

  private lateinit var alwaysOnCoordinatorProvider: AlwaysOnCoordinatorProvider
  lateinit var connectUseCase: ConnectUseCase
  private lateinit var controller: VpnController
  private lateinit var controllerScope: CoroutineScope
  private lateinit var disconnectUseCase: DisconnectUseCase
  private lateinit var ipcRuntimeCoordinator: IpcRuntimeCoordinator
  private lateinit var ipcRuntimeCoordinatorFactory: IpcRuntimeCoordinatorFactory
  private lateinit var ipcRuntimeScope: CoroutineScope
  private lateinit var lifecycleDelegate: ServiceLifecycleDelegate
  internal lateinit var resourceRegistry: ResourceRegistry
  private lateinit var runtimeStartupOrchestrator: RuntimeStartupOrchestrator
  private lateinit var runtimeWiring: ServiceRuntimeWiring
  private lateinit var serviceManagedScope: ManagedScope
  lateinit var serviceScope: CoroutineScope
  private lateinit var shutdownManagedScope: ManagedScope
  private lateinit var shutdownScope: CoroutineScope

  /**
   * Feeds service callbacks into the lifecycle. Each on*PreSuper* call must run before the
   * matching super call.
   */
  private val dispatcher = ServiceLifecycleDispatcher(this)

  val logger: Logger by inject { parametersOf(this) }
  val libDispatchers: LibDispatchers by inject()
  private val processScope: ProcessScope by inject()
  private val connectionStateManager: ConnectionStateManager by inject { parametersOf(this) }
  val notificationManager: VpnNotificationManager by inject {
    parametersOf(this, this as StopVpnCommand)
  }
  val applicationsFilterProvider: ApplicationsFilterProvider by inject()

  var cachedApplicationsFilter: Set<ApplicationFilter> = emptySet()
  private var cachedApplicationRulesSnapshot: Set<Any> = emptySet()
  val cachedApplicationRules: Set<Any>
    get() = cachedApplicationRulesSnapshot

  private val timeProvider: () -> Long = { System.currentTimeMillis() }

  private val controllerClock = ControllerClock { timeProvider() }

  private val observability: Observability by lazy { Observability(logger) }

  private val foregroundPromoter = ForegroundPromoter()
  private val alwaysOnSystemPolicy = AlwaysOnSystemPolicy()
  private val localBinder: IBinder = Binder()
  private val warmupBindingTracker = WarmupBindingTracker()
  private val lifecycleState = ServiceLifecycleState()

  override val lifecycle: Lifecycle
    get() = dispatcher.lifecycle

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

  abstract fun socketRpcFileName(): String

  abstract fun socketEventsFileName(): String

  open fun wrapConfig(rawConfig: String): T? = null

  open fun canStartAlwaysOnBeforeUserUnlock(rawConfig: String): Boolean = false

  abstract fun startVpnConnection(config: T)

  abstract suspend fun stopVpnConnection()

  /**
   * Before the controller exists, the state goes straight to the holder and to IPC. Afterwards it
   * is applied on the controller's scope, and is dropped if the controller job is no longer
   * active. The default stateUuid is the current wall-clock time in milliseconds.
   */
  fun updateState(newState: ConnectionState, stateUuid: Long = timeProvider()) {
    logger.info("BaseVpnService State updated: $newState")
    if (this::controller.isInitialized) {
      val vpnController = controller
      val phase = newState.toControllerPhase()
      if (vpnController.job.isActive) {
        val context = vpnController.dispatchers.dispatcher() + ControllerExceptionHandler(vpnController)
        vpnController.scope.launch(context) {
          vpnController.applyState(phase, stateUuid)
        }
      }
    } else {
      (connectionStateManager as ConnectionStateHolder).update(newState)
      notifyIpcState(newState, stateUuid, null)
    }
  }

  /**
   * Falls back to default extras while the coordinator is not yet created or has cached nothing.
   */
  fun resolveAlwaysOnStateExtras(): VpnStateExtras {
    val coordinator = alwaysOnCoordinatorProvider.instance as AlwaysOnCoordinator?
    if (coordinator != null) {
      val extras = coordinator.stateCache.extras as VpnStateExtras?
      if (extras != null) {
        return extras
      }
    }
    return VpnStateExtras()
  }

  private fun buildController(): VpnController {
    val warmUp = ::warmUpApplicationsFilter
    // Unchecked cast; a config of another VpnConfig subtype fails here with ClassCastException.
    val startConnection: (VpnConfig) -> Unit = { config ->
      @Suppress("UNCHECKED_CAST")
      startVpnConnection(config as T)
    }
    val stopConnection: suspend () -> Unit = { stopVpnConnection() }
    // The store is shared with IPC publishing, so writes take its lock.
    val recordDisconnectReason: (DisconnectReason) -> Unit = { reason ->
      val store = ipcRuntimeCoordinator.stateBridge.store
      synchronized(store.lock) {
        store.disconnectReason = reason
      }
    }
    val stopService: () -> Unit = { stopSelf() }
    // True while at least one ACTION_WARMUP binding is open.
    val isWarmupBound: () -> Boolean = { warmupBindingTracker.counter.get() > 0 }
    val notifyState = ::notifyIpcState
    val dependencies = ControllerDependencies(
      libDispatchers,
      logger,
      notificationManager,
      connectionStateManager,
      warmUp,
      startConnection,
      stopConnection,
      recordDisconnectReason,
      controllerClock,
      stopService,
      isWarmupBound,
      controllerScope,
      observability,
      notifyState,
    )
    // Reuses libDispatchers when it already implements ControllerDispatchers, otherwise adapts it.
    val dispatchers = libDispatchers as? ControllerDispatchers ?: ControllerDispatchersAdapter(libDispatchers)
    val components = VpnControllerComponents(
      dispatchers,
      ProtocolOperations(warmUp, startConnection, stopConnection),
      ControllerNotifier(notificationManager, logger),
      ConnectionStateSink(connectionStateManager, notifyState),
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
   * Reads lifecycleDelegate, so it must run after createLifecycleDelegate.
   */
  private fun initializeServiceRuntimeWiring() {
    val startup = lifecycleDelegate.components.startup
    val bootstrap = startup.bootstrap
    val intentHandling = startup.intentHandling
    val session = startup.session
    val stopCoordinator = StopCoordinator(
      StopCoordinatorDependencies(
        bootstrap.logger,
        bootstrap.connectionStateManager,
        bootstrap.disconnectUseCase,
        bootstrap.alwaysOnCoordinator,
        intentHandling.ensureServiceActive,
        intentHandling.isDestroying,
        intentHandling.isControllerReady,
      ),
    )
    val startCommandHandler = StartCommandHandler(
      bootstrap.logger,
      bootstrap.notificationManager,
      session.serviceScope,
      bootstrap.alwaysOnCoordinator,
      SessionAccess(session),
    )
    val commandGate = CommandGate(bootstrap.logger, intentHandling.isDestroying, intentHandling.isServiceScopeActive)
    val intentRouter = IntentRouter(
      IntentRouterDependencies(
        bootstrap.logger,
        session.localBinder,
        session.warmupBindingTracker,
        session.ensureIpcIsRunning,
        startCommandHandler::handleStartCommand,
      ),
    )
    val stopCommandRouter = StopCommandRouter(
      StopCommandDispatch(bootstrap.logger, commandGate::canDispatch, session.serviceScope, stopCoordinator::stop),
    )
    val taskLifecycleRouter = TaskLifecycleRouter(
      TaskLifecycleDependencies(
        bootstrap.logger,
        intentHandling.isControllerReady,
        session.warmupBindingTracker::isUiBound,
        session.stopIfIdle,
      ),
    )
    val destroyOrchestrator = DestroyOrchestrator(bootstrap.logger, session.shutdownScope, session.shutdownManagedScope)
    val stateSnapshotPublisher = StateSnapshotPublisher(
      StatePublisherDependencies(session.isIpcReady, session.resolveStateExtras, session.publishIpcState),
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
   * The controller and IPC scopes are children of the service scope, so cancelling the service
   * scope cancels them too. The shutdown scope hangs off the process scope instead, so teardown
   * work keeps running after the service scope is cancelled.
   */
  private fun initializeServiceScopes() {
    val simpleName = this::class.simpleName
    val registry = ResourceRegistry()
    val serviceName = "service#" + (simpleName ?: "BaseVpnService")
    // Hard cast; any other LibDispatchers implementation throws ClassCastException here.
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
    // Only the service job is registered here; the controller job is added in onCreate once the
    // controller exists.
    registry.registerJob(serviceName, managedServiceScope.job)
    resourceRegistry = registry
    serviceManagedScope = managedServiceScope
    serviceScope = serviceCoroutineScope
    controllerScope = managedControllerScope.scope
    ipcRuntimeScope = managedIpcRuntimeScope.scope
    shutdownManagedScope = managedShutdownScope
    shutdownScope = managedShutdownScope.scope
  }

  /**
   * Sets the filter first and the derived rules second, so a reader in between can see a new
   * filter with old rules. An empty filter yields an empty rule set.
   */
  suspend fun warmUpApplicationsFilter() {
    val applicationsFilter = fetchApplicationsFilter()
    cachedApplicationsFilter = applicationsFilter
    // LinkedHashSet keeps the filter's iteration order.
    val rules = LinkedHashSet<Any>(applicationsFilter.size)
    for (entry in applicationsFilter) {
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

  private fun createLifecycleDelegate(): ServiceLifecycleDelegate {
    val alwaysOnCoordinator: () -> AlwaysOnCoordinator = { ensureAlwaysOnCoordinatorInitialized() }
    val isControllerReady: () -> Boolean = { this::controller.isInitialized }
    val isServiceScopeActive: () -> Boolean = { serviceManagedScope.job.isActive }
    // Stops the service only when it is not connected and no UI client is bound.
    val stopIfIdle: (Boolean) -> Unit = { uiBound ->
      if (controller.state.value.phase != ControllerPhase.CONNECTED && !uiBound) {
        controller.hostBridge.dependencies.stopSelf()
      }
    }
    val isIpcReady: () -> Boolean = { this::ipcRuntimeCoordinator.isInitialized }
    // Merges under the bridge lock, but calls the listener after releasing it, so the callback
    // never runs while the lock is held. A null merge result publishes nothing.
    val publishIpcState: (IpcState) -> Unit = { state ->
      val bridge = ipcRuntimeCoordinator.stateBridge
      var published: IpcState? = null
      var listener: ((IpcState) -> Unit)? = null
      synchronized(bridge.lock) {
        val merged = bridge.store.merge(state.toStateSnapshot())
        if (merged != null) {
          published = merged.toIpcState()
          bridge.lastState = published
          listener = bridge.listener
        }
      }
      val update = published
      if (update != null) {
        listener?.invoke(update)
      }
    }
    val createIpcRuntime: (DirectBootStateProvider) -> Unit = { directBootStateProvider ->
      val config = ipcRuntimeCoordinatorFactory.config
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
      ipcRuntimeCoordinator = IpcRuntimeCoordinator(parameters, config.onStart, config.onStop, config.currentState)
    }
    val initializeAlwaysOnCoordinator: (DirectBootStateProvider) -> Unit = { directBootStateProvider ->
      ensureAlwaysOnCoordinatorInitialized(directBootStateProvider)
    }
    // Marks shutdown as requested and reports whether each server job is still running. A failure,
    // or no servers at all, reports both as active; if both servers are null, both also count as
    // active.
    val ipcShutdownStatus: () -> IpcShutdownStatus = {
      val runtime = ipcRuntimeCoordinator.runtime
      val check = runCatching {
        val servers = runtime.servers
        if (servers != null) {
          val rpcServer = servers.rpcServer
          val eventsServer = servers.eventsServer
          if (rpcServer == null && eventsServer == null) {
            IpcShutdownCheck(true, true)
          } else {
            servers.shutdown.requested = true
            val rpcActive = if (rpcServer != null) rpcServer.session.job.isActive else true
            val eventsActive = if (eventsServer != null) eventsServer.session.job.isActive else true
            IpcShutdownCheck(rpcActive, eventsActive)
          }
        } else {
          null
        }
      }.getOrNull()
      IpcShutdownStatus(check?.rpcActive ?: true, check?.eventsActive ?: true)
    }
    val stopProtocol: suspend () -> Unit = { stopVpnConnection() }
    val rpcChannel = { ipcRuntimeCoordinator.runtime.servers?.rpcChannel }
    val eventsChannel = { ipcRuntimeCoordinator.runtime.servers?.eventsChannel }
    val ensureIpcRunning = ::ensureIpcIsRunning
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
            lifecycleState::isDestroying,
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
          lifecycleState::markRunning,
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

  private fun createAlwaysOnCoordinatorProvider(): AlwaysOnCoordinatorProvider {
    val ioDispatcher = (libDispatchers as DefaultLibDispatchers).ioDispatcher
    val dependencies = AlwaysOnCoordinatorDependencies(
      applicationContext,
      serviceScope,
      logger,
      ioDispatcher,
      ::querySystemAlwaysOn,
      ::querySystemLockdownEnabled,
      { rawConfig: String -> canStartAlwaysOnBeforeUserUnlock(rawConfig) },
      { rawConfig: String -> wrapConfig(rawConfig) },
      suspend { fetchApplicationsFilter() },
      { label: String? ->
        val store = ipcRuntimeCoordinator.stateBridge.store
        synchronized(store.lock) {
          // A null label is stored as "default".
          store.label = label ?: "default"
        }
      },
      ::ensureIpcIsRunning,
      { notifyIpcState((connectionStateManager as ConnectionStateHolder).state.value, 0L, null) },
      lifecycleState::isDestroying,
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
   * Double-checked creation under provider.lock. The directBootStateProvider argument only matters
   * for the call that creates the instance; later calls return the existing one.
   */
  private fun ensureAlwaysOnCoordinatorInitialized(
    directBootStateProvider: DirectBootStateProvider? = null,
  ): AlwaysOnCoordinator {
    val provider = alwaysOnCoordinatorProvider
    var instance = provider.instance
    if (instance == null) {
      synchronized(provider.lock) {
        instance = provider.instance
        if (instance == null) {
          instance = provider.create(directBootStateProvider ?: provider.defaultDirectBootStateProvider())
          provider.instance = instance
        }
      }
    }
    return instance as AlwaysOnCoordinator
  }

  fun launchAlwaysOnSnapshotRefresh() {
    serviceScope.launch(launchContext(serviceScope, "always-on-init")) {
      ensureAlwaysOnCoordinatorInitialized().refresh()
    }
  }

  fun registerShutdownResources() {
    // Closers run at shutdown; protocol-stop suspends until stopVpnConnection returns.
    resourceRegistry.registerCloser("always-on-datastore") { AlwaysOnStore.close() }
    resourceRegistry.registerCloser("protocol-stop") {
      stopVpnConnection()
    }
  }

  fun unregisterAlwaysOnUserUnlockedReceiver() {
    (alwaysOnCoordinatorProvider.instance as AlwaysOnCoordinator?)?.userUnlockedReceiver?.unregister()
  }

  private fun createIpcRuntimeCoordinatorFactory(): IpcRuntimeCoordinatorFactory {
    val directory = filesDir
    val scope = ipcRuntimeScope
    val registry = resourceRegistry
    val rpcFileName = socketRpcFileName()
    val eventsFileName = socketEventsFileName()
    val commandHandlers = IpcCommandHandlers(
      IpcCommandDependencies(
        logger,
        { config: VpnConfig ->
          @Suppress("UNCHECKED_CAST")
          restartVpn(config as T)
        },
        { stopVpn() },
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
        commandHandlers::onStart,
        commandHandlers::onStop,
        commandHandlers::currentState,
      ),
    )
  }

  /**
   * Throws UninitializedPropertyAccessException if called before createIpcRuntime has run. Start
   * is asynchronous, so returning does not mean the sockets are up.
   */
  fun ensureIpcIsRunning() {
    if (lifecycleState.isDestroying()) {
      logger.debug("ensureIpcIsRunning: skipped (destroying)")
      return
    }
    val runtime = ipcRuntimeCoordinator.runtime
    val scope = runtime.scope
    scope.launch(launchContext(scope, "ipc-start")) {
      runtime.start()
    }
  }

  /**
   * Does nothing until the IPC coordinator exists. The two 0L fields are fixed zeros here.
   */
  fun notifyIpcState(state: ConnectionState, connectionStateUuid: Long, error: String?) {
    val publisher = stateSnapshotPublisher
    if (publisher.isReady()) {
      val extras = publisher.stateExtras()
      val ipcState = IpcState(
        state,
        connectionStateUuid,
        error,
        0L,
        0L,
        extras.systemAlwaysOn,
        extras.systemLockdown,
        extras.alwaysOnConfigured,
        extras.startedByAlwaysOn,
        extras.alwaysOnMode,
      )
      publisher.publish(ipcState)
    }
  }

  private fun promoteToForegroundEarly() {
    val promoter = foregroundPromoter
    // Notification channels exist from API 26; below that this step is skipped. Any failure inside
    // is swallowed, leaving the service in the background.
    if (Build.VERSION.SDK_INT >= 26) {
      runCatching {
        val systemService = getSystemService(NotificationManager::class.java)
        val channelId = promoter.channelId
        val existingChannel = systemService?.getNotificationChannel(channelId)
        // Creates the channel only when missing, so an existing channel keeps its user-changed
        // settings.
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
   * Throws IllegalStateException once destroying has begun.
   */
  fun ensureServiceActive(operationName: String) {
    check(!lifecycleState.isDestroying()) {
      "Service is shutting down, cannot $operationName"
    }
  }

  override fun onBind(intent: Intent?): IBinder? {
    val router = intentRouter
    router.logger.debug("BaseVpnService onBind")
    val action = intent?.action
    // "android.net.VpnService" is the VpnService interface action; the system binds with it and
    // gets the platform binder.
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
   * Order matters. Scopes come before buildController, which captures controllerScope. The use
   * cases come before createLifecycleDelegate, which captures disconnectUseCase and the scopes.
   * The delegate comes before the wiring and the orchestrator.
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
    runtimeStartupOrchestrator = RuntimeStartupOrchestrator(lifecycleDelegate.components.startupSteps)
    resourceRegistry.registerJob("controller", controller.job)
    // Reports whether the device user has already been unlocked.
    val directBootStateProvider = DirectBootStateProvider {
      val userManager = applicationContext.applicationContext.getSystemService(UserManager::class.java)
      userManager != null && userManager.isUserUnlocked
    }
    val orchestrator = runtimeStartupOrchestrator
    // Must run before ensureIpcIsRunning, which reads ipcRuntimeCoordinator.
    orchestrator.createIpcRuntime(directBootStateProvider)
    orchestrator.initializeAlwaysOnCoordinator(directBootStateProvider)
    orchestrator.launchAlwaysOnSnapshotRefresh()
    orchestrator.ensureIpcIsRunning()
    orchestrator.registerShutdownResources()
    // Marked running only after all startup steps have been issued.
    orchestrator.markRunning()
  }

  /**
   * Phase A runs synchronously: unregister the receiver, flag the IPC servers for shutdown and
   * stop the notification. The remaining teardown runs on the shutdown scope.
   */
  override fun onDestroy() {
    // Move to Destroying unless shutdown has already begun.
    val phase = lifecycleState.phase
    // A CAS loop, so a concurrent or repeated destroy never moves the phase back from Destroying
    // or Destroyed.
    while (true) {
      val current = phase.get()
      if (current == ServiceLifecyclePhase.Destroying || current == ServiceLifecyclePhase.Destroyed) {
        break
      }
      if (phase.compareAndSet(current, ServiceLifecyclePhase.Destroying)) {
        break
      }
    }
    val orchestrator = destroyOrchestrator
    val teardown = lifecycleDelegate.components.teardown
    val teardownActions = TeardownActions(
      teardown.unregisterUserUnlockedReceiver,
      teardown.ipcShutdownStatus,
      teardown.stopNotification,
      teardown.stopProtocol,
      teardown.rpcChannel,
      teardown.eventsChannel,
    )
    val progress = DestroyProgress()
    progress.rpcActive = null
    progress.eventsActive = null
    progress.notificationStopped = false
    val startedAt = System.currentTimeMillis()
    teardown.unregisterUserUnlockedReceiver()
    val shutdownStatus = teardown.ipcShutdownStatus()
    progress.rpcActive = shutdownStatus.rpcActive
    progress.eventsActive = shutdownStatus.eventsActive
    // A notification failure is logged and recorded as not stopped; teardown still goes on.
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
    val elapsed = System.currentTimeMillis() - startedAt
    // Measures only phase A; the background shutdown is not timed here.
    if (elapsed > MAX_MAIN_THREAD_SHUTDOWN_WAIT_MS) {
      log.warn("BaseVpnService onDestroy phaseA took " + elapsed + "ms (>200ms)")
    } else {
      log.debug("BaseVpnService onDestroy phaseA in " + elapsed + "ms")
    }
    val shutdownJob = orchestrator.scope.launch {
      orchestrator.runShutdown(teardownActions, progress)
    }
    shutdownJob.invokeOnCompletion { cause -> orchestrator.onShutdownFinished(cause) }
    // Wait only briefly on the main thread; the rest continues in the background.
    runBlocking {
      withTimeoutOrNull(MAX_MAIN_THREAD_SHUTDOWN_WAIT_MS) {
        shutdownJob.join()
      }
    }
    if (shutdownJob.isActive) {
      log.debug("BaseVpnService shutdown continues in background")
    }
    dispatcher.onServicePreSuperOnDestroy()
    super.onDestroy()
    // Set after super.onDestroy, so Destroyed means the platform callback has returned.
    lifecycleState.phase.set(ServiceLifecyclePhase.Destroyed)
    logger.debug("BaseVpnService destroyed")
  }

  override fun onRebind(intent: Intent?) {
    logger.debug("BaseVpnService onRebind")
    super.onRebind(intent)
  }

  override fun onRevoke() {
    super.onRevoke()
    val router = stopCommandRouter
    // The platform revoked VPN permission; the service stops with REVOKE through the same gated
    // path as stop().
    router.dispatch("BaseVpnService onRevoke", "onRevoke()", StopReason.REVOKE) {
      router.forceStop(StopReason.REVOKE)
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onStart(intent: Intent?, startId: Int) {
    dispatcher.onServicePreSuperOnStart()
    super.onStart(intent, startId)
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    dispatcher.onServicePreSuperOnStart()
    // The start mode comes from the router, not from super.
    super.onStartCommand(intent, flags, startId)
    return intentRouter.handleStartCommand(intent)
  }

  override fun onTaskRemoved(rootIntent: Intent?) {
    super.onTaskRemoved(rootIntent)
    val router = taskLifecycleRouter
    router.logger.debug("BaseVpnService onTaskRemoved")
    // Before the controller exists there is nothing to stop.
    if (router.isControllerReady()) {
      val uiBound = router.isUiBound()
      router.stopIfIdle(uiBound)
    }
  }

  override fun onUnbind(intent: Intent?): Boolean {
    val router = intentRouter
    router.logger.debug("BaseVpnService onUnbind")
    if (intent?.action == ACTION_WARMUP) {
      // Decrement the warmup binding count without going below zero.
      val counter = router.warmupBindingTracker.counter
      // A CAS loop clamped at zero, so an unmatched unbind cannot make the counter negative. For
      // example, 1 becomes 0, and 0 stays 0.
      while (true) {
        val current = counter.get()
        val next = (current - 1).coerceAtLeast(0)
        if (counter.compareAndSet(current, next)) {
          break
        }
      }
    }
    // Returning true makes the system call onRebind when clients bind again.
    return true
  }

  open fun querySystemAlwaysOn(): Boolean? {
    val policy = alwaysOnSystemPolicy
    // isAlwaysOn and isLockdownEnabled exist from API 29. Below that, or if the query throws, the
    // result is null ("unknown"). A set override takes precedence.
    if (policy.sdkInt() >= 29) {
      return runCatching {
        val alwaysOnOverride = policy.alwaysOnOverride
        if (alwaysOnOverride != null) alwaysOnOverride(this) else isAlwaysOn
      }.getOrNull()
    }
    return null
  }

  open fun querySystemLockdownEnabled(): Boolean? {
    val policy = alwaysOnSystemPolicy
    if (policy.sdkInt() >= 29) {
      return runCatching {
        val lockdownOverride = policy.lockdownOverride
        if (lockdownOverride != null) lockdownOverride(this) else isLockdownEnabled
      }.getOrNull()
    }
    return null
  }

  suspend fun restartVpn(config: T) {
    ensureServiceActive("restart VPN")
    // Stop, then check again: the suspension may overlap the start of destroy, and then no new
    // connection is made.
    stopCoordinator.stop(StopReason.RESTART, false)
    if (lifecycleState.isDestroying()) {
      return
    }
    connectUseCase.connect(config, connectRequestOf(ConnectSource.Restart))
  }

  override fun stop() {
    val router = stopCommandRouter
    router.dispatch("BaseVpnService stopCommand stop()", "stop()", StopReason.COMMAND) {
      router.forceStop(StopReason.COMMAND)
    }
  }

  suspend fun stopVpn() {
    logger.info("BaseVpnService: stopVpn()")
    stopCoordinator.stop(StopReason.RPC, false)
  }
}
