/*
 * Abstract command base; each subclass exposes the deferred that receives its VpnCommandResult.
 */
package app.command;


import kotlinx.coroutines.CompletableDeferred;
import app.vpn.protocol.VpnCommandResult;

public abstract class VpnCommand {
    public abstract CompletableDeferred<VpnCommandResult> getResult();
}
