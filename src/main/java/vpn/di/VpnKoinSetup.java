/*
 * Configures and fills the VPN's Koin container, with the constructor that ran fixing the mode. In
 * mode 0 it runs as the startKoin block: it saves one property, builds the module through
 * VpnModules.createModule and loads it, timing the load when logging allows INFO.
 * VpnModules.createModule builds a mode-1 instance and applies it to a fresh Module, so the mode-0
 * instance's four providers reach the definitions unchanged. Mode 1 registers six root-scope
 * singles and one per-lookup factory for VpnNotifier.
 */
package vpn.di;

import P3.w_2;

import android.app.NotificationManager;

import app.connection.ConnectionStateManager;
import app.scope.ProcessScope;
import app.vpn.source.ConfigSource;
import app.vpn2.VpnNotifier;

import com.lanlevio.basevpn.vpn.internal.utils.LibDispatchers;

import coroutine.context.ContextFolder;

import logging.Logger;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.registry.PropertyRegistry;
import org.koin.core.registry.ScopeRegistry;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VpnKoinSetup implements Function1 {
    /**
     * Fixed by the constructor that ran: 0 configures a KoinApplication, and any other value fills
     * a Module.
     */
    public final int mode;
    public final NullProvider rootProvider;
    public final Function0 serviceProvider;
    public final Function0 vpnProvider;
    /**
     * Gets the Service and StopVpnCommand for each VpnNotifier lookup, and a null result makes
     * ServiceDefinitions build a VpnNotificationController instead.
     */
    public final Function2 definitionFactory;

    /**
     * With rootProvider first, this constructor selects mode 1, and VpnModules.createModule is the
     * caller that uses it.
     */
    public VpnKoinSetup(NullProvider rootProvider, Function0 serviceProvider, Function0 vpnProvider, Function2 definitionFactory) {
        this.mode = 1;
        this.rootProvider = rootProvider;
        this.serviceProvider = serviceProvider;
        this.vpnProvider = vpnProvider;
        this.definitionFactory = definitionFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return Unit, as Kotlin lambda bodies with no value do.
        Unit unit = Unit.INSTANCE;
        Function2 definitionFactory = this.definitionFactory;
        Function0 vpnProvider = this.vpnProvider;
        Function0 serviceProvider = this.serviceProvider;
        NullProvider rootProvider = this.rootProvider;
        switch (this.mode) {
            case 0:
                // startKoin configuration: properties, module loading and timing
                KoinApplication koinApplication = (KoinApplication) obj;
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                // Saved before any module loads, so the property exists even if module loading
                // later throws.
                Map mapOf = Collections.singletonMap("basevpn.vpn.di.initialized", Boolean.TRUE);
                Koin diContainer = koinApplication.getKoin();
                PropertyRegistry scopeRegistry = diContainer.getPropertyRegistry();
                scopeRegistry.getClass();
                // The count comes from the map's size, so this always logs 1.
                diContainer.getLogger().info("load " + mapOf.size() + " properties");
                scopeRegistry.saveProperties(mapOf);
                // The module is fully built here, before loadModules, and carries this instance's
                // providers into the definitions.
                List singletonListOf = Collections.singletonList(VpnModules.createModule(rootProvider, serviceProvider, vpnProvider, definitionFactory));
                Level level = Level.INFO;
                diContainer.getLogger().getClass();
                // Koin's Level order puts more verbose levels first, so timing runs when the
                // logger is set to INFO or lower; otherwise the modules load without a
                // measurement.
                if (diContainer.getLogger().getLevel().compareTo(level) <= 0) {
                    long elapsedNow = System.nanoTime();
                    // Both branches pass the same flags, so the timed and untimed loads register
                    // the same definitions.
                    diContainer.loadModules(singletonListOf, true, false);
                    long elapsedSince = System.nanoTime() - elapsedNow;
                    // The instance registry is read after loading, so the count includes the
                    // definitions just added.
                    StringBuilder sb = new StringBuilder("Started ").append(diContainer.getInstanceRegistry().size()).append(" definitions in ");
                    // Integer division by 1000 drops everything under a microsecond, and dividing
                    // by 1000.0 gives milliseconds: 2,345,678 ns becomes 2345 and prints 2.345 ms.
                    diContainer.getLogger().info(sb.append((elapsedSince / 1000L) / 1000.0).append(" ms").toString());
                } else {
                    diContainer.loadModules(singletonListOf, true, false);
                }
                return unit;
            default:
                // module definitions
                Module mappingSession = (Module) obj;
                Intrinsics.checkNotNullParameter(mappingSession, "$this$module");
                ContextFolder notificationManagerFactory = new ContextFolder(2);
                // SingleInstanceFactory keeps one instance per container once it is first created.
                // The definition sits in the root scope with no qualifier.
                org.koin.core.instance.SingleInstanceFactory notificationManagerSingle = new org.koin.core.instance.SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), w_2.a(NotificationManager.class), null, notificationManagerFactory, Kind.Singleton, Collections.emptyList()));
                // Maps the definition's primary type to this factory, so a lookup of
                // NotificationManager reaches it.
                mappingSession.indexPrimaryType(notificationManagerSingle);
                // Singles are also queued with the eager instances only when this flag is set. The same check follows
                // each single below.
                boolean eager = mappingSession.get_createdAtStart();
                // Modules made by VpnModules.createModule are built with false, so on that path no
                // single is queued here.
                if (eager) {
                    mappingSession.getEagerInstances().add(notificationManagerSingle);
                }
                // Unlike the other ContextFolder factories, this one gets rootProvider rather than
                // an int, and its single is registered as LibDispatchers.
                ContextFolder appContextFactory = new ContextFolder(rootProvider);
                org.koin.core.instance.SingleInstanceFactory appContextSingle = new org.koin.core.instance.SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), w_2.a(LibDispatchers.class), null, appContextFactory, Kind.Singleton, Collections.emptyList()));
                mappingSession.indexPrimaryType(appContextSingle);
                if (eager) {
                    mappingSession.getEagerInstances().add(appContextSingle);
                }
                // This definition is registered as ProcessScope.
                ContextFolder appPreferencesFactory = new ContextFolder(4);
                org.koin.core.instance.SingleInstanceFactory appPreferencesSingle = new org.koin.core.instance.SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), w_2.a(ProcessScope.class), null, appPreferencesFactory, Kind.Singleton, Collections.emptyList()));
                mappingSession.indexPrimaryType(appPreferencesSingle);
                if (eager) {
                    mappingSession.getEagerInstances().add(appPreferencesSingle);
                }
                // The service-name Logger and ConfigSource come from caller-supplied providers, and
                // ServiceProviderFactory substitutes a default when a provider returns null.
                ServiceProviderFactory serviceNameFactory = new ServiceProviderFactory(serviceProvider, 0);
                org.koin.core.instance.SingleInstanceFactory serviceNameSingle = new org.koin.core.instance.SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), w_2.a(Logger.class), null, serviceNameFactory, Kind.Singleton, Collections.emptyList()));
                mappingSession.indexPrimaryType(serviceNameSingle);
                if (eager) {
                    mappingSession.getEagerInstances().add(serviceNameSingle);
                }
                // This definition is registered as ConnectionStateManager.
                ContextFolder connectionStateFactory = new ContextFolder(5);
                org.koin.core.instance.SingleInstanceFactory connectionStateSingle = new org.koin.core.instance.SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), w_2.a(ConnectionStateManager.class), null, connectionStateFactory, Kind.Singleton, Collections.emptyList()));
                mappingSession.indexPrimaryType(connectionStateSingle);
                if (eager) {
                    mappingSession.getEagerInstances().add(connectionStateSingle);
                }
                // Mode 1 sends ServiceProviderFactory down its ConfigSource branch, which reads
                // vpnProvider.
                ServiceProviderFactory configSourceFactory = new ServiceProviderFactory(vpnProvider, 1);
                org.koin.core.instance.SingleInstanceFactory configSourceSingle = new org.koin.core.instance.SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), w_2.a(ConfigSource.class), null, configSourceFactory, Kind.Singleton, Collections.emptyList()));
                mappingSession.indexPrimaryType(configSourceSingle);
                if (eager) {
                    mappingSession.getEagerInstances().add(configSourceSingle);
                }
                // VpnNotifier is a Factory, not a single, so each lookup builds a new
                // instance from its parameters. It is never queued with the eager instances.
                mappingSession.indexPrimaryType(new org.koin.core.instance.FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), w_2.a(VpnNotifier.class), null, new ServiceDefinitions(0, definitionFactory), Kind.Factory, Collections.emptyList())));
                return unit;
        }
    }

    /**
     * Putting serviceProvider first selects mode 0, the startKoin configuration. Both constructors
     * take the same four types, so reordering arguments silently switches behaviour.
     */
    public VpnKoinSetup(Function0 serviceProvider, NullProvider rootProvider, Function2 definitionFactory, Function0 vpnProvider) {
        this.mode = 0;
        this.serviceProvider = serviceProvider;
        this.rootProvider = rootProvider;
        this.definitionFactory = definitionFactory;
        this.vpnProvider = vpnProvider;
    }
}
