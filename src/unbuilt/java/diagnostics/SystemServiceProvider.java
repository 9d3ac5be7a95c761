/*
 * Supplies a system service from the monitor service's context, chosen by kind. Kind 0 returns the
 * ConnectivityManager, and any other value returns the PowerManager. Each invoke looks the service
 * up again and caches nothing.
 */
package diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import com.alsazo.app.diag.ReliabilityMonitorService;

import functions.Factory;

public final class SystemServiceProvider implements Factory {
    /**
     * Only 0 is treated specially. Every other value, negatives included, selects PowerManager.
     */
    public final int kind;
    public final ReliabilityMonitorService service;

    public SystemServiceProvider(ReliabilityMonitorService reliabilityMonitorService, int kind) {
        this.kind = kind;
        this.service = reliabilityMonitorService;
    }

    @Override // functions.Factory
    public final Object invoke() {
        Context context;
        int notSet;
        switch (this.kind) {
            case 0:
                context = this.service;
                notSet = ReliabilityMonitorService.NOT_SET;
                // getSystemService returns null for a class that is not a supported system
                // service, and that null is returned unchanged.
                return (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
            default:
                context = this.service;
                notSet = ReliabilityMonitorService.NOT_SET;
                return (PowerManager) context.getSystemService(PowerManager.class);
        }
    }
}
