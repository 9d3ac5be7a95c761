/*
 * Plain holder for a state store, a logger, a tag and a value supplier. It defines no equals, so
 * instances compare by identity.
 */
package vpn.state;

import app.rpc.RpcSession;
import app.vpn.protocol.VpnLogger;
import kotlin.jvm.functions.Function0;

public final class StateHolderBinding {
    public final RpcSession stateStore;
    public final VpnLogger logger;
    public final String tag;
    public final Function0 supplier;

    public StateHolderBinding(RpcSession stateStore, VpnLogger logger, String tag, Function0 supplier) {
        this.stateStore = stateStore;
        this.logger = logger;
        this.tag = tag;
        this.supplier = supplier;
    }
}
