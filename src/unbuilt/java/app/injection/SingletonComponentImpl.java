/*
 * Application-wide component holding the context module and ten providers, each a variant-0
 * SingletonProvider with its own index wrapped by DoubleCheck.provider. Providers reach each other
 * only through this object's fields at get() time. The dependency chain runs from VpnManager
 * through ServerRepository, ApiService, Retrofit, the HTTP client and the auth interceptor down to
 * AuthSessionStore. The component also hands out builders for activity-retained and service
 * components.
 */
package app.injection;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;
import com.lanlevio.basevpn.vpn.internal.service.ServiceDelegate;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

import provision.DoubleCheck;
import provision.Provider;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final ApplicationContextModule appContextModule;
    /**
     * Index 0 yields the AuthSessionStore that VpnManager, both repositories, the auth interceptor
     * and two view models read.
     */
    public final Provider contextProvider;
    /**
     * Index 2 yields the OpenVpnEngine passed to VpnManager.
     */
    public final Provider networkMonitorProvider;
    public final Provider authInterceptorProvider;
    public final Provider okHttpClientProvider;
    public final Provider retrofitProvider;
    public final Provider apiServiceProvider;
    public final Provider serverRepositoryProvider;
    /**
     * Index 8 yields the WgScrambleManager passed to VpnManager.
     */
    public final Provider preferencesProvider;
    public final Provider vpnManagerProvider;
    public final Provider accountRepositoryProvider;
    public final SingletonComponentImpl singletonSelf = this;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.appContextModule = applicationContextModule;
        // The order of these assignments does not matter, because a provider reads the other
        // fields only when get() runs; a get() before the constructor finishes would find later
        // fields still null.
        this.contextProvider = DoubleCheck.provider(new SingletonProvider(this, 0, 0));
        this.networkMonitorProvider = DoubleCheck.provider(new SingletonProvider(this, 2, 0));
        this.authInterceptorProvider = DoubleCheck.provider(new SingletonProvider(this, 7, 0));
        this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider(this, 6, 0));
        this.retrofitProvider = DoubleCheck.provider(new SingletonProvider(this, 5, 0));
        this.apiServiceProvider = DoubleCheck.provider(new SingletonProvider(this, 4, 0));
        this.serverRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 3, 0));
        this.preferencesProvider = DoubleCheck.provider(new SingletonProvider(this, 8, 0));
        this.vpnManagerProvider = DoubleCheck.provider(new SingletonProvider(this, 1, 0));
        this.accountRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 9, 0));
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this.singletonSelf);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Returns a new ServiceDelegate on each call rather than one kept in a field.
        return new ServiceDelegate(16, false);
    }
}
