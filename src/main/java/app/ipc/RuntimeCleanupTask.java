package app.ipc;

import app.events.server.SocketConfig;
import app.rpc.unixserver.AcceptLoop;
import app.rpc.unixserver.LocalRpcAcceptor;
import app.rpc.unixserver.SocketLocation;
import app.rpc.unixserver.VpnEngine;


import java.io.File;

import kotlin.Unit;

/**
 * Runs one of many unrelated zero-argument actions on the object in e, chosen by caseId. Each case
 * casts e to its own type, so a caseId paired with the wrong receiver fails with
 * ClassCastException.
 */
public final class RuntimeCleanupTask extends P3.i_2 implements kotlin.jvm.functions.Function0 {
    public final int caseId;

    /**
     * The parameter order differs from the super call, which takes flags second and receiver
     * fourth, so keep the two lists in step when editing.
     */
    public RuntimeCleanupTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // Some ids share an action (1 and 4, 9 and 10, 13 and 21, 14 and 20), but renumbering
        // still changes what an existing id does. Cases 7 to 10 and 25 to 28 and the default belong
        // to Compose internals and the older app's home screen; they stand in
        // RuntimeCleanupTaskOtherKinds, which is not built.
        switch (caseId) {
            case 0:
                return ((VpnEngine) e).currentStatus();
            case 1:
                return ((AcceptLoop) e).fastCloseTriggered.get();
            case 2: {
                SocketLocation config = (SocketLocation) e;
                File socketFile = config.socketFile;
                // The old socket file is removed ahead of the bind in case 3. A failed delete only
                // logs a warning and does not throw.
                if (socketFile.exists() && !socketFile.delete()) {
                    config.logger.warn("UnixRpcServer".concat(": Failed to delete previous socket"));
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Binds at the same socketFile that case 2 tries to clear first.
                return LocalRpcAcceptor.INSTANCE.bindSocket("UnixRpcServer", ((SocketLocation) e).socketFile);
            case 4:
                return ((AcceptLoop) e).fastCloseTriggered.get();
            case 5: {
                SocketConfig config = (SocketConfig) e;
                File socketFile = config.socketFile;
                // Same as case 2 for the events socket, paired with the bind in case 6.
                if (socketFile.exists() && !socketFile.delete()) {
                    config.logger.warn("UnixEventsServer".concat(": Failed to delete previous socket"));
                }
                return Unit.INSTANCE;
            }
            case 6:
                return LocalRpcAcceptor.INSTANCE.bindSocket("UnixEventsServer", ((SocketConfig) e).socketFile);
            default:
                throw new IllegalStateException("cleanup task case " + caseId + " is not built");
        }
    }
}
