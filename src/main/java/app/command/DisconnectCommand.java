/*
 * Disconnect command whose only state is the deferred that receives its VpnCommandResult, exposed
 * through getResult.
 */
package app.command;

import kotlinx.coroutines.CompletableDeferred;
import app.vpn.protocol.VpnCommandResult;

public final class DisconnectCommand extends VpnCommand {
    public final CompletableDeferred<VpnCommandResult> result;

    public DisconnectCommand(CompletableDeferred<VpnCommandResult> result) {
        this.result = result;
    }

    @Override
    public final CompletableDeferred<VpnCommandResult> getResult() {
        return this.result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectCommand)) {
            return false;
        }
        // Equality and hash rest entirely on the result deferred, so two disconnect commands match
        // only when their deferreds are equal.
        return this.result.equals(((DisconnectCommand) obj).result);
    }

    public int hashCode() {
        return this.result.hashCode();
    }

    public String toString() {
        return "Disconnect(result=" + this.result + ")";
    }
}
