/*
 * Works out whether the current process is the app's main process, its VPN service process or
 * neither, stores that kind, then runs setup for that kind only. In the main process, setup
 * registers an activity lifecycle hook when a valid service class was given and then runs the
 * caller's action. In the VPN process, setup starts Koin or loads the VPN modules into a running
 * Koin, once, under a shared lock. An unknown process only gets a warning. initWithConfig feeds a
 * config into init, passing on just its logger.
 */
package com.lanlevio.basevpn.vpn.internal.facade

import android.app.Application
import android.app.Service
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.util.Log
import app.compat.getPackageInfoCompat
import app.lifecycle.ActivityLifecycleHook
import app.logging.LoggerAdapter
import app.logging.VpnDiagnostics
import app.process.ProcessRegistry
import app.process.currentProcessName
import app.process.kind.ProcessKind
import app.process.kind.ProcessKindStore
import app.session.VpnLibraryInitializerHooks
import app.vpn.protocol.StatusException
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryConfig as VpnConfig
import org.koin.dsl.KoinAppDeclaration
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService
import org.koin.core.context.GlobalContext
import vpn.di.NullProvider
import vpn.di.VpnKoinSetup
import vpn.di.VpnModules

object VpnLibraryInitializer {

    private const val TAG = "VpnLibraryInit"
    /**
     * Returned by contractVersion.
     */
    private const val providerContractVersion = 1

    @JvmStatic
    @Throws(StatusException::class)
    fun init(
            application: Application,
            serviceClass: Class<out Service>?,
            mainProcessAction: () -> Unit,
            hooks: VpnLibraryInitializerHooks =
                    VpnLibraryInitializerHooks(
                            { null },
                            { _, _ -> null },
                            { null },
                    ),
    ) {
        // A null service class, or one that does not extend BaseVpnService, leaves this null,
        // which turns off both the manifest lookup and the lifecycle hook.
        val vpnServiceClass =
                serviceClass?.takeIf { BaseVpnService::class.java.isAssignableFrom(it) }
                        ?.asSubclass(BaseVpnService::class.java)
        val logger = hooks.logger
        val notification = hooks.notification
        val applicationsFilterProvider = hooks.applicationsFilterProvider
        val nullProvider = NullProvider.INSTANCE

        val processName = application.currentProcessName()
        val packageName = application.applicationContext.packageName
        val workerSuffixes = ProcessRegistry.names

        // Full process name of the manifest entry for the service class, or null if the lookup
        // fails or no entry matches. Null makes inference fall back to the worker suffix names. If
        // the service shares the default process, this equals the package name, and then no
        // process can be classed as VPN.
        val serviceProcessNameFromManifest: String? =
                vpnServiceClass?.let { vpnClass ->
                    runCatching {
                                application.packageManager.getPackageInfoCompat(
                                        application.packageName,
                                        PackageManager.GET_SERVICES
                                )
                            }
                            .getOrNull()
                            ?.services
                            ?.firstOrNull { it.name == vpnClass.name }
                            // A declared service without its own process runs in the default process.
                            ?.let { service ->
                                service.processName?.takeIf { !it.isBlank() }
                                        ?: application.packageName
                            }
                }

        // Example with package "com.example", a null manifest result and a suffix "vpn":
        // "com.example" gives MAIN, "com.example:vpn" gives VPN, and "com.example:other" gives
        // UNKNOWN.
        fun inferProcessKind(processName: String): ProcessKind {
            if (processName == packageName) return ProcessKind.MAIN

            // When the manifest lookup gave a name, only an exact match to it counts as VPN. The
            // suffix list is consulted only when that name is null. An empty name never counts.
            val looksLikeVpn =
                    !(processName.isEmpty() || processName == packageName) &&
                            ((serviceProcessNameFromManifest != null &&
                                    processName == serviceProcessNameFromManifest) ||
                                    (serviceProcessNameFromManifest == null &&
                                            workerSuffixes.any { suffix -> processName == "$packageName:$suffix" }))

            return if (looksLikeVpn) ProcessKind.VPN else ProcessKind.UNKNOWN
        }

        val processKind = inferProcessKind(processName)
        VpnDiagnostics.log(
                TAG,
                "initVpnLib pid=${Process.myPid()} resolvedProcessName='$processName' processKind=$processKind serviceProcessNameFromManifest='${serviceProcessNameFromManifest ?: "null"}' sdkInt=${Build.VERSION.SDK_INT}",
        )
        // The kind is stored before any per-kind setup runs.
        ProcessKindStore.store(application, processKind)
        when (processKind) {
            ProcessKind.MAIN -> {
                if (vpnServiceClass != null) {
                    val hook = ActivityLifecycleHook(application, vpnServiceClass)
                    val hookApplication = hook.application
                    // Activity callbacks are only registered in the main process.
                    if (hookApplication.currentProcessName() == hookApplication.applicationContext.packageName) {
                        hookApplication.registerActivityLifecycleCallbacks(hook)
                    }
                }
                // Runs after the hook is registered and only in the main process.
                mainProcessAction()
            }
            ProcessKind.VPN -> {
                // The lock makes the check for a running Koin, and the start or module load that
                // follows, one step, so concurrent callers cannot start Koin twice or load the
                // modules twice.
                synchronized(VpnModules.LOCK) {
                    val current = GlobalContext.getKoinApplicationOrNull()
                    if (current == null) {
                        GlobalContext.startKoin(
                                VpnKoinSetup(logger, nullProvider, notification, applicationsFilterProvider) as KoinAppDeclaration
                        )
                    } else {
                        val koin = current.koin
                        // Koin is already running: load the VPN modules only once.
                        if (koin.getProperty<Boolean>("basevpn.vpn.di.initialized") != true) {
                            // allowOverride lets these definitions replace matching ones already
                            // in the host's Koin. No eager instances are created at load time.
                            koin.loadModules(
                                    listOf(
                                            VpnModules.createModule(
                                                    nullProvider,
                                                    logger,
                                                    applicationsFilterProvider,
                                                    notification
                                            )
                                    ),
                                    allowOverride = true,
                                    createEagerInstances = false,
                            )
                            // Set only after a successful load, so a later call in the same Koin
                            // instance skips loading.
                            koin.setProperty("basevpn.vpn.di.initialized", true)
                        }
                    }
                }
            }
            // Nothing is initialised here, so VPN dependencies stay unavailable in this process.
            ProcessKind.UNKNOWN -> {
                Log.w(
                        TAG,
                        "initVpnLib skip VPN init for UNKNOWN process (pid=${Process.myPid()}, resolvedProcessName='$processName')",
                )
            }
        }
    }

    @JvmStatic
    fun contractVersion(): Int = providerContractVersion

    /**
     * Only the config's logger is forwarded, wrapped in a LoggerAdapter. The notification and
     * applications-filter hooks always return null.
     */
    @JvmStatic
    @Throws(StatusException::class)
    fun initWithConfig(application: Application, config: VpnConfig) {
        init(
                application,
                config.serviceClass,
                config.mainProcessAction,
                VpnLibraryInitializerHooks(
                        { config.logger?.let { LoggerAdapter(it) } },
                        { _, _ -> null },
                        { null },
                ),
        )
    }
}
