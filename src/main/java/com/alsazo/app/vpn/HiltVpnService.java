/*
 * Hilt base service that lazily creates one ServiceComponentManager and, on onCreate, fills the
 * injectable fields of SingBoxTunnelService from the singleton component's providers.
 * componentManager() must exist before inject() can reach the generated component. Injection runs
 * at most once per instance because of the injected flag.
 */
package com.alsazo.app.vpn;

import android.net.VpnService;

import app.di2.ServiceComponentImpl;
import app.di2.SingletonComponentImpl;
import app.flow.AuthManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class HiltVpnService extends VpnService implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked read in componentManager() sees a fully built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the fields are assigned, so a second inject() call returns immediately.
     */
    private boolean injected = false;

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            TunnelServiceEntryPoint tunnelServiceEntryPoint =
                    (TunnelServiceEntryPoint) generatedComponent();
            // The cast succeeds only when the concrete class is SingBoxTunnelService; any other
            // subclass fails here with ClassCastException.
            SingBoxTunnelService service = (SingBoxTunnelService) UnsafeCasts.unsafeCast(this);
            // The entry point is reached by casting to ServiceComponentImpl to get its
            // singletonImpl, whose provider fields supply each dependency through get().
            SingletonComponentImpl impl = ((ServiceComponentImpl) tunnelServiceEntryPoint).singletonImpl;
            service.enhancedPresenceReporter = new EnhancedPresenceReporter((com.alsazo.app.data.api.ApiService) impl.apiService.get());
            service.retrofit = (Retrofit) impl.retrofit.get();
            service.apiClient = (OkHttpClient) impl.okHttpClient.get();
            service.preferences = (AuthManager) impl.authManager.get();
            service.vpnManager = (VpnManager) impl.vpnManager.get();
        }
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate() means the fields are set by the time a subclass's own
        // super.onCreate() call returns.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The first unlocked check skips the lock once the manager exists; the second, under the
        // lock, stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
