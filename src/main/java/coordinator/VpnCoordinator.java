package coordinator;

import android.content.Context;

import com.alsazo.app.vpn.VpnController;

/**
 * Singleton binding 13 of the Hilt graph (SingletonComponentImpl.vpnCoordinator): what the graph
 * hands it, the application context and the process-wide VpnController. Nothing in the app asks
 * the graph for it, so it holds them and no more.
 */
public final class VpnCoordinator {
    public final Context context;
    public final VpnController controller;

    public VpnCoordinator(Context context, VpnController controller) {
        this.context = context;
        this.controller = controller;
    }
}
