/*
 * Builds a state holder either from a VpnService class or from a protocol descriptor. create wraps
 * the class in a ServiceSelection. createForDescriptor wraps the descriptor in a StateDescriptor,
 * and createForProtocol goes through the descriptor path. All paths meet in createHolder, which
 * builds a wiring context for the selection kind and passes it to NoVpnServiceDeclared.create.
 * Argument and state exceptions are reported through VpnFailureReporter and then rethrown to the
 * caller. contractVersion always returns 1.
 */
package com.lanlevio.basevpn.vpn.internal.stateholder

import app.alwayson.VpnActions
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.VpnService
import vpnapi.LifecycleDelegate
import app.vpn.protocol.LogLevel
import vpnapi.StateHolder
import app.vpn.protocol.VpnLogger
import app.vpn.protocol.VpnLoggerHolder
import app.vpn.protocol.VpnProtocolDescriptor
import vpn.state.CreationContext
import vpn.state.DescriptorServiceClassUnavailable
import vpn.state.NoVpnServiceDeclared
import vpn.state.PackageInfoReadFailed
import vpn.state.ServiceClassTypeMismatch
import vpn.state.ServiceNotDeclaredInManifest
import vpn.state.ServiceSelection
import vpn.state.StateDescriptor
import vpn.state.VpnArgumentException
import vpn.state.VpnFailureReporter
import vpnstate.VpnSelection
import vpn.state.VpnServiceClassNotFound
import vpn.state.VpnSocketNames
import vpn.state.VpnStateException
import vpn.state.VpnStateHolder
import vpn.state.VpnStateHolderWiringContext
import vpn.state.VpnStateHolderWiringRequest
import vpnutil.ExceptionUtils
import app.util.createWiringContext

/**
 * Provider для безопасного создания VpnStateHolder.
 */
public object VpnStateHolderProvider {
    private const val TAG = "VpnStateHolderProvider"

    private fun createHolder(
        context: Context,
        logger: VpnLogger?,
        selection: VpnSelection
    ): VpnStateHolder {
        val appContext = context.applicationContext
        // A null logger falls back to the shared VpnLoggerHolder instance, so failures are
        // reported even when no logger is passed.
        val loggerInstance = logger ?: VpnLoggerHolder.logger
        val creationContext = CreationContext(appContext, loggerInstance)

        return try {
            NoVpnServiceDeclared.create(buildWiringContext(selection, creationContext))
        } catch (e: VpnArgumentException) {
            VpnFailureReporter.report(loggerInstance, e.error)
            throw e
        } catch (e: VpnStateException) {
            VpnFailureReporter.report(loggerInstance, e.error)
            throw e
        }
    }

    private fun buildWiringContext(
        selection: VpnSelection,
        creationContext: CreationContext
    ): VpnStateHolderWiringContext {
        val appContext = creationContext.appContext
        val loggerInstance = creationContext.logger

        // Any selection other than these two kinds ends in IllegalArgumentException, which
        // createHolder does not report.
        return when (selection) {
            is ServiceSelection -> {
                // A selection without a class uses the default service class from VpnActions.
                val serviceClass = selection.serviceClass
                    ?: VpnActions(appContext, 1).getDefaultServiceClass()

                val serviceClassName = serviceClass.name
                // Matches LifecycleDelegate entries by fully qualified class name. A class with no
                // match gives null, which is logged as CUSTOM below.
                val protocol = LifecycleDelegate.entries.find { it.serviceClassName == serviceClassName }

                // With no matching protocol, both socket names fall back to fixed defaults and the
                // namespace stays null. For example, an unknown class gets vpn_rpc.sock and
                // vpn_events.sock.
                val rpcSock = protocol?.rpcSocketName ?: "vpn_rpc.sock"
                val eventsSock = protocol?.eventsSocketName ?: "vpn_events.sock"
                val namespace = protocol?.descriptor()?.cacheNamespace
                val sockets = VpnSocketNames(rpcSock, eventsSock)

                val stateHolder = createWiringContext(
                    VpnStateHolderWiringRequest(appContext, serviceClass, sockets, loggerInstance, namespace)
                )

                loggerInstance.log(LogLevel.DEBUG, TAG, "Creating VpnStateHolder for service: ${serviceClass.simpleName}", null)
                loggerInstance.log(LogLevel.DEBUG, TAG, "Protocol: ${protocol?.name ?: "CUSTOM"}, RPC: $rpcSock, Events: $eventsSock", null)
                stateHolder
            }

            is StateDescriptor -> {
                val descriptor = selection.descriptor
                loggerInstance.log(LogLevel.DEBUG, TAG, "Creating VpnStateHolder for descriptor: ${descriptor.serviceClassName}", null)

                val className = descriptor.serviceClassName
                // Class.forName with initialize set to true runs the class's static initializers.
                // asSubclass throws ClassCastException when the class does not extend VpnService.
                val serviceClass: Class<out VpnService> = try {
                    val classLoader = appContext.classLoader
                    try {
                        Class.forName(className, true, classLoader).asSubclass(VpnService::class.java)
                    } catch (e: ClassNotFoundException) {
                        throw ExceptionUtils.toThrowable(VpnServiceClassNotFound(className, e))
                    } catch (e: ClassCastException) {
                        throw ExceptionUtils.toThrowable(ServiceClassTypeMismatch(className, e))
                    }
                } catch (e: IllegalArgumentException) {
                    throw ExceptionUtils.toThrowable(DescriptorServiceClassUnavailable(className, e))
                }

                // Сервис должен быть объявлен в манифесте приложения
                val packageInfo: PackageInfo = try {
                    val packageManager = appContext.packageManager
                    // GET_SERVICES fills packageInfo.services so the declared services can be
                    // checked below.
                    packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_SERVICES)
                } catch (e: PackageManager.NameNotFoundException) {
                    // Raised when the app's own package name cannot be resolved by the package
                    // manager.
                    throw ExceptionUtils.toThrowable(PackageInfoReadFailed(appContext.packageName, e))
                }
                // A package with no services gives a null array, which is treated as empty, so the
                // check below fails.
                val declaredServices = packageInfo.services?.map { it.name } ?: emptyList()
                // The match uses the fully qualified class name, but the error reports only the
                // simple name.
                if (declaredServices.none { it == serviceClass.name }) {
                    throw ExceptionUtils.toThrowable(ServiceNotDeclaredInManifest(serviceClass.simpleName))
                }

                // Socket names and namespace come directly from the descriptor, with no defaults
                // applied.
                createWiringContext(
                    VpnStateHolderWiringRequest(appContext, serviceClass, VpnSocketNames(descriptor.rpcSocketName, descriptor.eventsSocketName), loggerInstance, descriptor.cacheNamespace)
                )
            }

            else -> throw IllegalArgumentException("Unknown VPN selection: $selection")
        }
    }

    /**
     * Создаёт VpnStateHolder с явным указанием класса сервиса.
     *
     * @param context контекст приложения
     * @param serviceClass класс VpnService
     * @param logger опциональный логгер
     * @return реализация VpnStateHolder
     */
    @JvmStatic
    public fun create(
        context: Context,
        serviceClass: Class<out VpnService>,
        logger: VpnLogger? = null
    ): StateHolder {
        // A non-null class is wrapped directly, so the default-class fallback applies only to
        // selections built without one.
        return createHolder(context, logger, ServiceSelection(serviceClass))
    }

    /**
     * Создаёт VpnStateHolder для конкретного дескриптора протокола.
     */
    @JvmStatic
    public fun createForDescriptor(
        context: Context,
        descriptor: VpnProtocolDescriptor,
        logger: VpnLogger? = null
    ): StateHolder {
        return createHolder(context, logger, StateDescriptor(descriptor))
    }

    /**
     * Создаёт VpnStateHolder для конкретного протокола.
     *
     * Использует стандартные имена сокетов для выбранного протокола.
     *
     * @param context контекст приложения
     * @param protocol тип протокола
     * @param logger опциональный логгер
     * @return реализация VpnStateHolder
     */
    @JvmStatic
    public fun createForProtocol(
        context: Context,
        protocol: LifecycleDelegate,
        logger: VpnLogger? = null
    ): StateHolder {
        // Uses the protocol's descriptor, so this path also loads the class reflectively and runs
        // the manifest check.
        return createForDescriptor(context, protocol.descriptor(), logger)
    }

    /**
     * Версия контракта VpnService.
     */
    @JvmStatic
    public fun contractVersion(): Int = 1
}
