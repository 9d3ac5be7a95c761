/*
 * Lazily creates one process-wide RpcClient and returns that same client on later calls.
 */
package app.holder;

import app.rpc.RpcClient;

import android.content.Context;

public final class VpnStateHolderCache {

    public static final VpnStateHolderCache INSTANCE = new VpnStateHolderCache();

    public RpcClient holder;

    public VpnStateHolderCache() {
        this.holder = null;
    }

    public static RpcClient getHolder(Context context) {
        VpnStateHolderCache instance = INSTANCE;
        // Locking on INSTANCE makes the null check and the creation one step, so concurrent first
        // calls build only one client. The contexts passed on later calls are ignored.
        synchronized (instance) {
            if (instance.holder == null) {
                // Prefers the application context, so the cached client does not hold on to the
                // caller's context.
                Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;
                instance.holder = new RpcClient(appContext, 1);
            }
            return instance.holder;
        }
    }
}
