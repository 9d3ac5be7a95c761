package app.session;

import app.rpc2.RpcClient;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes a ClientBridge as a VpnClient and holds the bridge by reference.
 */
public final class VpnClientAdapter implements VpnClient {
    public final RpcClient delegate;

    public VpnClientAdapter(RpcClient clientBridge) {
        this.delegate = clientBridge;
    }

    /** The states that the VPN process pushes on its events socket, while the scope lives. */
    public Flow events(CoroutineScope scope) {
        return delegate.events(scope);
    }
}
