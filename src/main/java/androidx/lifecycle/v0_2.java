package androidx.lifecycle;

import com.alsazo.app.vpn.NetworkPathMonitor;
import com.alsazo.app.vpn.PathSelector;
import com.alsazo.app.vpn.PathSnapshot;

/**
 * The app's path-monitor task that R8 placed under this library package: applies a device idle
 * mode change on the monitor's handler thread and publishes the snapshot. A closed selector
 * ignores it.
 */
public final class v0_2 implements Runnable {
    public final NetworkPathMonitor monitor;
    public final NetworkPathMonitor stateMonitor;
    public final boolean idle;

    public v0_2(NetworkPathMonitor monitor, NetworkPathMonitor stateMonitor, boolean idle) {
        this.monitor = monitor;
        this.stateMonitor = stateMonitor;
        this.idle = idle;
    }

    @Override
    public final void run() {
        PathSelector selector = stateMonitor.state;
        PathSnapshot snapshot = null;
        if (!selector.closed) {
            selector.idle = idle;
            selector.revision++;
            snapshot = selector.snapshot();
        }
        NetworkPathMonitor.publish(monitor, snapshot);
    }
}
