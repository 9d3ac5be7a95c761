/*
 * Produces an AlwaysOnController on one of two paths, and each public constructor sets exactly one
 * of the two fields. With service dependencies, create copies them and the supplied direct-boot
 * check into an AlwaysOnCoordinatorFactoryDependencies. It then builds an AlwaysOnStateStore and
 * wires it, the system always-on queries and an unlock-receiver registrar into the controller.
 * With a provider source, create calls the source's factory and casts the result.
 */
package support

import app.alwayson.AlwaysOnStateStore
import app.statesync.SyncAdapter
import app.vpn.alwayson.AlwaysOnController
import app.vpn.alwayson.SystemAlwaysOnQueries
import app.vpn.alwayson.UserUnlockReceiverRegistrar
import com.lanlevio.basevpn.vpn.internal.service.AlwaysOnCoordinatorDependencies
import com.lanlevio.basevpn.vpn.internal.service.AlwaysOnCoordinatorFactoryDependencies
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies
import com.lanlevio.basevpn.vpn.internal.service.DirectBootStateProviderImpl
import com.lanlevio.basevpn.vpn.internal.service.ReadyCheck
import app.vpn.alwayson.AlwaysOnCoordinatorDependencies as ControllerDependencies

/**
 * Builds the service's always-on coordinator. Made from the service's dependencies it creates the
 * coordinator itself, with the always-on store, the system queries and the unlock receiver; made
 * from a provider source it hands the creation on to the source's factory.
 */
class AlwaysOnCoordinatorFactory private constructor(
    private val dependencies: AlwaysOnCoordinatorDependencies?,
    private val source: BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies?,
) {
    /**
     * Leaves source null, so create takes the local build path.
     */
    constructor(dependencies: AlwaysOnCoordinatorDependencies) : this(dependencies, null)

    /**
     * Leaves dependencies null, so create always delegates to the source's factory.
     */
    constructor(source: BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies) : this(null, source)

    /** The default direct-boot check: the UserManager of the dependencies' context. */
    fun directBootStateProvider(): ReadyCheck = DirectBootStateProviderImpl(1, SyncAdapter(dependencies))

    fun create(directBootStateProvider: ReadyCheck): AlwaysOnController {
        if (source != null) {
            // The factory's result is cast; any other type fails here with ClassCastException.
            return source.coordinatorDependenciesFactory.invoke(directBootStateProvider) as AlwaysOnController
        }
        // Cannot be null here, because source was null and the public constructors set exactly one
        // of the two fields.
        val d = dependencies!!
        // Only directBootStateProvider comes from the argument; the other fields are copied from
        // the service dependencies.
        val factory = AlwaysOnCoordinatorFactoryDependencies(
            d.appContext, d.serviceScope, d.logger, d.ioDispatcher, directBootStateProvider,
            d.queryAlwaysOn, d.queryLockdownEnabled, d.canStartAlwaysOnBeforeUserUnlock, d.wrapConfig,
            d.connect, d.prepareStartOperation, d.ensureIpcIsRunning, d.notifyIpcStateSnapshot,
            d.isDestroying, d.ensureServiceActive,
        )
        val store = AlwaysOnStateStore(factory.appContext, factory.ioDispatcher)
        // The same store goes in twice, once wrapped in a SyncAdapter and once directly, so both
        // refer to one store instance.
        return AlwaysOnController(
            ControllerDependencies(
                factory.logger,
                SyncAdapter(store),
                store,
                SystemAlwaysOnQueries(factory.queryAlwaysOn, factory.queryLockdownEnabled),
                factory.directBootStateProvider,
                UserUnlockReceiverRegistrar(factory.appContext, factory.serviceScope, factory.logger),
                factory.canStartAlwaysOnBeforeUserUnlock,
                factory.wrapConfig,
                factory.connect,
                factory.prepareStartOperation,
                factory.ensureIpcIsRunning,
                factory.notifyIpcStateSnapshot,
                factory.isDestroying,
                factory.ensureServiceActive,
            ),
        )
    }
}
