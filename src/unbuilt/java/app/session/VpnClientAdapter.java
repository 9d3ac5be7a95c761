package app.session;

import bridge.ClientBridge;

/**
 * Exposes a ClientBridge as a VpnClient and holds the bridge by reference.
 */
public final class VpnClientAdapter implements VpnClient {
    public final ClientBridge delegate;

    public VpnClientAdapter(ClientBridge clientBridge) {
        this.delegate = clientBridge;
    }
}
