/*
 * Base class for the reliability monitor service. It fills the service's two dependencies from the
 * Hilt graph before the platform onCreate runs. The component manager is built lazily with
 * double-checked locking, and generatedComponent delegates to it. On the first onCreate, the
 * generated component is cast to the service component implementation to reach the singleton
 * providers for the auth manager and the VPN manager.
 */
package diagnostics;

import android.app.Service;

import app.flow.AuthManager;

import app.di2.ServiceComponentImpl;
import app.di2.SingletonComponentImpl;

import com.alsazo.app.diag.ReliabilityMonitorService;
import com.alsazo.app.vpn.VpnManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check sees a fully built manager and not a partly built
     * one.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection so that a second onCreate on the same instance does not inject again.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // The generated component must be the service component implementation, because the
            // cast on the next lines depends on it.
            MonitorEntryPoint monitorEntryPoint = (MonitorEntryPoint) generatedComponent();
            ReliabilityMonitorService reliabilityMonitorService = (ReliabilityMonitorService) UnsafeCasts.unsafeCast(this);
            SingletonComponentImpl singletonImpl = ((ServiceComponentImpl) monitorEntryPoint).singletonImpl;
            reliabilityMonitorService.prefs = (AuthManager) singletonImpl.authManager.get();
            reliabilityMonitorService.vpnManager = (VpnManager) singletonImpl.vpnManager.get();
        }
        super.onCreate();
    }
}
