/*
 * Connect command pairing a VpnConfig with the CompletableDeferred that receives its
 * VpnCommandResult; getResult hands that deferred to code that works through the VpnCommand base.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import app.vpn.protocol.VpnCommandResult;
import app.vpn.protocol.VpnConfig;

public final class ConnectCommand extends VpnCommand {
    public final VpnConfig config;
    public final CompletableDeferred<VpnCommandResult> result;

    /**
     * config must be non-null and is checked; result is stored as given.
     */
    public ConnectCommand(VpnConfig config, CompletableDeferred<VpnCommandResult> result) {
        super();
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.result = result;
    }

    @Override
    public final CompletableDeferred<VpnCommandResult> getResult() {
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectCommand)) {
            return false;
        }
        ConnectCommand connectCommand = (ConnectCommand) obj;
        return Intrinsics.areEqual(this.config, connectCommand.config) && this.result.equals(connectCommand.result);
    }

    public int hashCode() {
        // Hashes config.raw, not config, while equals compares whole configs, so equal configs
        // must have equal raw values for this hash to stay consistent with equals.
        return (this.config.raw.hashCode() * 31) + this.result.hashCode();
    }

    public String toString() {
        return "Connect(config=" + this.config + ", result=" + this.result + ")";
    }
}
