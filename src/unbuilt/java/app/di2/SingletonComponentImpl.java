package app.di2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

/**
 * Root component. Each field is a provider for one singleton, created by SwitchingProvider group 0
 * with ids 0 to 14.
 */
public final class SingletonComponentImpl extends AppSingletonComponent {
    public final ApplicationContextModule applicationContextModule;
    public final SingletonComponentImpl selfComponent;
    public final qc.c_2 authManager;
    public final qc.c_2 authInterceptor;
    public final qc.c_2 endpointStore;
    public final qc.c_2 okHttpClient;
    public final qc.c_2 retrofit;
    public final qc.c_2 apiService;
    public final qc.c_2 serverRepository;
    public final qc.c_2 vpnManager;
    public final qc.c_2 vpnController;
    public final qc.c_2 apiClient;
    public final qc.c_2 authRepository;
    public final qc.c_2 billingManager;
    public final qc.c_2 freeSessionRepository;
    public final qc.c_2 vpnCoordinator;
    public final qc.c_2 vpnApiGateway;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.selfComponent = this;
        this.applicationContextModule = applicationContextModule;
        // Each field is assigned after the fields its binding reads: okHttpClient (id 5) follows
        // authInterceptor and endpointStore. Providers run only on get, so the constructor itself
        // resolves nothing.
        this.authManager = qc.a_2.a(new SwitchingProvider(this, 7, 0));
        this.authInterceptor = qc.a_2.a(new SwitchingProvider(this, 6, 0));
        this.endpointStore = qc.a_2.a(new SwitchingProvider(this, 8, 0));
        this.okHttpClient = qc.a_2.a(new SwitchingProvider(this, 5, 0));
        this.retrofit = qc.a_2.a(new SwitchingProvider(this, 4, 0));
        this.apiService = qc.a_2.a(new SwitchingProvider(this, 3, 0));
        this.serverRepository = qc.a_2.a(new SwitchingProvider(this, 2, 0));
        this.vpnManager = qc.a_2.a(new SwitchingProvider(this, 1, 0));
        this.vpnController = qc.a_2.a(new SwitchingProvider(this, 0, 0));
        this.apiClient = qc.a_2.a(new SwitchingProvider(this, 9, 0));
        this.authRepository = qc.a_2.a(new SwitchingProvider(this, 10, 0));
        this.billingManager = qc.a_2.a(new SwitchingProvider(this, 11, 0));
        this.freeSessionRepository = qc.a_2.a(new SwitchingProvider(this, 12, 0));
        this.vpnCoordinator = qc.a_2.a(new SwitchingProvider(this, 13, 0));
        this.vpnApiGateway = qc.a_2.a(new SwitchingProvider(this, 14, 0));
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // An empty set leaves Hilt's default behaviour for the fragment getContext fix in place.
        return x7.RegularImmutableSet.EMPTY;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new w1.o_2(this.selfComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        w6.h_2 builder = new w6.h_2();
        // The service builder carries this component so services reach the same singleton
        // providers.
        builder.a = this.selfComponent;
        return builder;
    }
}
