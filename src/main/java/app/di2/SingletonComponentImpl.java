/*
 * Application-wide component that owns one cached provider per singleton binding and builds the
 * child builders for the activity-retained and service scopes. Every provider is a
 * SwitchingProvider with injection site 0 wrapped in DoubleCheck. Each binding is therefore built
 * on its first get, after its dependencies, and reused by every later caller, including
 * activities, services and view models.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

public final class SingletonComponentImpl extends AppSingletonComponent {
    public final ApplicationContextModule applicationContextModule;
    public final SingletonComponentImpl selfComponent;
    /**
     * Read by SwitchingProvider at get time; the id in each constructor call below decides what
     * each provider builds.
     */
    public final dagger.internal.Provider authManager;
    public final dagger.internal.Provider authInterceptor;
    public final dagger.internal.Provider endpointStore;
    public final dagger.internal.Provider okHttpClient;
    public final dagger.internal.Provider retrofit;
    public final dagger.internal.Provider apiService;
    public final dagger.internal.Provider serverRepository;
    public final dagger.internal.Provider vpnManager;
    public final dagger.internal.Provider vpnController;
    public final dagger.internal.Provider apiClient;
    public final dagger.internal.Provider authRepository;
    public final dagger.internal.Provider billingManager;
    public final dagger.internal.Provider freeSessionRepository;
    public final dagger.internal.Provider vpnCoordinator;
    public final dagger.internal.Provider vpnApiGateway;
    public final dagger.internal.Provider conversionTrackerProvider;
    public final dagger.internal.Provider adsManager;

    /**
     * Nothing is built here: each DoubleCheck provider stays empty until its first get, so the
     * order of the assignments below does not matter as long as no get runs before the constructor
     * returns.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.selfComponent = this;
        this.applicationContextModule = applicationContextModule;
        // Worked example: the first vpnManager.get runs id 1, which pulls serverRepository (2),
        // then apiService (3), retrofit (4), okHttpClient (5), authInterceptor (6), authManager
        // (7) and endpointStore (8); each result is cached, so a later authManager.get returns the
        // instance built during that chain.
        this.authManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 7, 0));
        this.authInterceptor = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 6, 0));
        this.endpointStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 8, 0));
        this.okHttpClient = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
        this.retrofit = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
        this.apiService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
        this.serverRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
        this.vpnManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
        this.vpnController = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
        this.apiClient = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 9, 0));
        this.authRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 10, 0));
        this.billingManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 11, 0));
        this.freeSessionRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 12, 0));
        this.vpnCoordinator = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 13, 0));
        this.vpnApiGateway = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 14, 0));
        this.conversionTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 15, 0));
        this.adsManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 16, 0));
    }

    /** The boot receiver's entry point: the preferences and the VPN manager, through their providers. */
    @Override
    public final javax.inject.Provider getPreferencesProvider() {
        return authManager;
    }

    @Override
    public final javax.inject.Provider getVpnManager() {
        // Hands out the cached provider itself, so callers share the single VpnManager.
        return vpnManager;
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        return com.google.common.collect.ImmutableSet.of();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on each call, each tied to this component.
        return new w1.o_2(this.selfComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        w6.h_2 builder = new w6.h_2();
        builder.a = this.selfComponent;
        return builder;
    }
}
