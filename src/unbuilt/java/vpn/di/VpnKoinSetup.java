package vpn.di;

import B.j_2;

import B3.D;

import P3.w_2;

import android.app.NotificationManager;

import app.vpn.channel.VpnServiceName;
import app.vpn.config.AppContext;
import app.vpn.connection.ConnectionStateManager;
import app.vpn.notification.VpnNotifications;
import app.vpn.prefs.AppPreferences;
import app.vpn.source.ConfigSource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 with two bodies chosen by mode. Mode 1 fills a module with definitions, and mode 0
 * configures startKoin. The two constructors take the same four types, and only their parameter
 * order decides the mode.
 */
public final class VpnKoinSetup implements Function1 {
    public final int mode;
    public final NullProvider rootProvider;
    public final Function0 serviceProvider;
    public final Function0 vpnProvider;
    public final Function2 definitionFactory;

    /**
     * This parameter order sets mode 1, the module-definition body. VpnModules.createModule relies
     * on it, so swapping the arguments would run the startKoin body instead.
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
        Unit unit = Unit.INSTANCE;
        Function2 definitionFactory = this.definitionFactory;
        Function0 vpnProvider = this.vpnProvider;
        Function0 serviceProvider = this.serviceProvider;
        NullProvider rootProvider = this.rootProvider;
        switch (this.mode) {
            case 0:
                // startKoin configuration: properties, module loading and timing
                H4.b_2 koinApplication = (H4.b_2) obj;
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                // One property flag is stored before any module loads, so it is already present
                // while definitions are created. The log line above reports its count, which is 1.
                Map mapOf = D.e0(new Pair("basevpn.vpn.di.initialized", Boolean.TRUE));
                H4.a_2 diContainer = koinApplication.a;
                R4.a_2 scopeRegistry = diContainer.e;
                scopeRegistry.getClass();
                ((H4.a_2) scopeRegistry.a).a.j("load " + mapOf.size() + " properties");
                ((ConcurrentHashMap) scopeRegistry.b).putAll(mapOf);
                // The single module built from the same four providers, wrapped in a list for
                // loading.
                List singletonListOf = z4.l_2.B(VpnModules.createModule(rootProvider, serviceProvider, vpnProvider, definitionFactory));
                N4.a_2 level = N4.a_2.INFO;
                diContainer.a.getClass();
                // Both branches load the same list with the same arguments. This branch only adds
                // timing around the load.
                if (N4.a_2.NONE.compareTo(level) <= 0) {
                    int timeSourceState = Y3.d_2.b;
                    long elapsedNow = System.nanoTime() - Y3.d_2.a;
                    diContainer.b(singletonListOf, koinApplication.b, false);
                    long elapsedSince = Y3.e_2.a(elapsedNow);
                    StringBuilder sb = j_2.o(((ConcurrentHashMap) diContainer.d.c).size(), "Started ", " definitions in ");
                    int durationState = Y3.a_2.g;
                    // Elapsed time is read in microseconds and divided by 1000.0 to give
                    // fractional milliseconds, so 2500 µs becomes "2.5 ms".
                    Intrinsics.checkNotNullParameter(sb.append(Y3.a_2.g(elapsedSince, Y3.c_2.MICROSECONDS) / 1000.0).append(" ms").toString(), "msg");
                } else {
                    diContainer.b(singletonListOf, koinApplication.b, false);
                }
                return unit;
            default:
                // module definitions
                O4.a_2 mappingSession = (O4.a_2) obj;
                Intrinsics.checkNotNullParameter(mappingSession, "$this$module");
                F3.b_2 notificationManagerFactory = new F3.b_2(2);
                // Every definition below is registered in the root scope and keyed by its class.
                // Singleton kind means one shared instance per container.
                org.koin.core.instance.SingleInstanceFactory notificationManagerSingle = new org.koin.core.instance.SingleInstanceFactory(new K4.a_2(R4.a_2.c, w_2.a(NotificationManager.class), notificationManagerFactory, K4.b_2.Singleton));
                mappingSession.a(notificationManagerSingle);
                // Singles are also queued in c only when this flag is set. The same check follows
                // each single below.
                boolean eager = mappingSession.a;
                if (eager) {
                    mappingSession.c.add(notificationManagerSingle);
                }
                F3.b_2 appContextFactory = new F3.b_2(rootProvider);
                org.koin.core.instance.SingleInstanceFactory appContextSingle = new org.koin.core.instance.SingleInstanceFactory(new K4.a_2(R4.a_2.c, w_2.a(AppContext.class), appContextFactory, K4.b_2.Singleton));
                mappingSession.a(appContextSingle);
                if (eager) {
                    mappingSession.c.add(appContextSingle);
                }
                F3.b_2 appPreferencesFactory = new F3.b_2(4);
                org.koin.core.instance.SingleInstanceFactory appPreferencesSingle = new org.koin.core.instance.SingleInstanceFactory(new K4.a_2(R4.a_2.c, w_2.a(AppPreferences.class), appPreferencesFactory, K4.b_2.Singleton));
                mappingSession.a(appPreferencesSingle);
                if (eager) {
                    mappingSession.c.add(appPreferencesSingle);
                }
                // VpnServiceName and ConfigSource come from caller-supplied providers, and
                // ServiceProviderFactory substitutes a default when a provider returns null.
                ServiceProviderFactory serviceNameFactory = new ServiceProviderFactory(serviceProvider, 0);
                org.koin.core.instance.SingleInstanceFactory serviceNameSingle = new org.koin.core.instance.SingleInstanceFactory(new K4.a_2(R4.a_2.c, w_2.a(VpnServiceName.class), serviceNameFactory, K4.b_2.Singleton));
                mappingSession.a(serviceNameSingle);
                if (eager) {
                    mappingSession.c.add(serviceNameSingle);
                }
                F3.b_2 connectionStateFactory = new F3.b_2(5);
                org.koin.core.instance.SingleInstanceFactory connectionStateSingle = new org.koin.core.instance.SingleInstanceFactory(new K4.a_2(R4.a_2.c, w_2.a(ConnectionStateManager.class), connectionStateFactory, K4.b_2.Singleton));
                mappingSession.a(connectionStateSingle);
                if (eager) {
                    mappingSession.c.add(connectionStateSingle);
                }
                ServiceProviderFactory configSourceFactory = new ServiceProviderFactory(vpnProvider, 1);
                org.koin.core.instance.SingleInstanceFactory configSourceSingle = new org.koin.core.instance.SingleInstanceFactory(new K4.a_2(R4.a_2.c, w_2.a(ConfigSource.class), configSourceFactory, K4.b_2.Singleton));
                mappingSession.a(configSourceSingle);
                if (eager) {
                    mappingSession.c.add(configSourceSingle);
                }
                // VpnNotifications is a Factory, not a single, so each lookup builds a new
                // instance from its parameters. It is never queued in c.
                mappingSession.a(new org.koin.core.instance.FactoryInstanceFactory(new K4.a_2(R4.a_2.c, w_2.a(VpnNotifications.class), new ServiceDefinitions(0, definitionFactory), K4.b_2.Factory)));
                return unit;
        }
    }

    /**
     * This order, with serviceProvider first, sets mode 0, the startKoin body.
     */
    public VpnKoinSetup(Function0 serviceProvider, NullProvider rootProvider, Function2 definitionFactory, Function0 vpnProvider) {
        this.mode = 0;
        this.serviceProvider = serviceProvider;
        this.rootProvider = rootProvider;
        this.definitionFactory = definitionFactory;
        this.vpnProvider = vpnProvider;
    }
}
