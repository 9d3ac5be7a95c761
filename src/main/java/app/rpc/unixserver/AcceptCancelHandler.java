/*
 * Runs one of two cancellation reactions for a UnixRpcServer, picked by kind: kind 0 zeroes the
 * server's activeClients counter, and any other kind logs that the accept loop was cancelled; both
 * return Unit.
 */
package app.rpc.unixserver;

import kotlin.Unit;
import functions.NullaryFunction;

import java.util.concurrent.atomic.AtomicInteger;

public final class AcceptCancelHandler implements NullaryFunction {
    public final int kind;
    public final UnixRpcServer server;

    public AcceptCancelHandler(UnixRpcServer unixServer, int n) {
        this.kind = n;
        this.server = unixServer;
    }

    @Override
    public final Object get2() {
        switch (this.kind) {
            default: {
                this.server.logger.warn("UnixRpcServer: Accept loop cancelled");
                return Unit.INSTANCE;
            }
            case 0: {
                // activeClients is the same AtomicInteger the session manager uses as clientIdSeq,
                // so this reset also restarts session numbering.
                AtomicInteger atomicInteger = this.server.activeClients;
                atomicInteger.set(0);
                return Unit.INSTANCE;
            }
        }
    }
}
