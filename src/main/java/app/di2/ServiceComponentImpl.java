/*
 * Service-scoped component that only keeps the singleton component; implementing the tunnel
 * service and monitor entry point interfaces lets services cast it to either one.
 */
package app.di2;

import com.alsazo.app.vpn.TunnelServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import diagnostics.MonitorEntryPoint;

public final class ServiceComponentImpl implements TunnelServiceEntryPoint, MonitorEntryPoint, ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonImpl;

    public ServiceComponentImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
