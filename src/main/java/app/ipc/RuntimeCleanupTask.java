/*
 * A single Function0 whose invoke picks one small no-argument action by caseId and runs it. Each
 * case casts the same object to the type it needs, then either returns a value such as a status, a
 * flag, a bound socket or a state, or performs a side effect and returns Unit. Cases 2 and 5
 * delete a leftover socket file, and cases 3 and 6 bind a socket at that same file, for the RPC
 * and events servers respectively. Any id without a case throws.
 */
package app.ipc;

import app.events.server.SocketConfig;
import app.rpc.unixserver.AcceptLoop;
import app.rpc.unixserver.LocalRpcAcceptor;
import app.rpc.unixserver.SocketLocation;
import app.rpc.unixserver.VpnEngine;


import app.vpn2.VpnNotifier;

import com.lanlevio.basevpn.vpn.internal.service.AtomicCounterHolder;
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService;
import com.lanlevio.basevpn.vpn.internal.service.CommandBridgeContext;
import com.lanlevio.basevpn.vpn.internal.service.ConnectionStateTracker;
import com.lanlevio.basevpn.vpn.internal.service.ServiceLifecyclePhase;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class RuntimeCleanupTask extends P3.i_2 implements kotlin.jvm.functions.Function0 {
    public final int caseId;

    /**
     * The first six arguments reach the superclass in a different order (arity, flags, owner,
     * receiver, name, signature); only caseId is kept here, and it alone decides which action
     * invoke runs.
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
                // Reads the flag without changing it; case 4 does the same read.
                return ((AcceptLoop) e).fastCloseTriggered.get();
            case 2: {
                SocketLocation config = (SocketLocation) e;
                File socketFile = config.socketFile;
                // exists() is checked first so that a missing file raises no warning; a failed
                // delete is only logged, never thrown, and the case still returns Unit.
                if (socketFile.exists() && !socketFile.delete()) {
                    config.logger.warn("UnixRpcServer".concat(": Failed to delete previous socket"));
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Binds using the RPC server's tag and the same socketFile that case 2 deletes.
                return LocalRpcAcceptor.INSTANCE.bindSocket("UnixRpcServer", ((SocketLocation) e).socketFile);
            case 4:
                return ((AcceptLoop) e).fastCloseTriggered.get();
            case 5: {
                SocketConfig config = (SocketConfig) e;
                File socketFile = config.socketFile;
                // Same steps as case 2, but for the events server's SocketConfig and with its own
                // tag in the warning.
                if (socketFile.exists() && !socketFile.delete()) {
                    config.logger.warn("UnixEventsServer".concat(": Failed to delete previous socket"));
                }
                return Unit.INSTANCE;
            }
            case 6:
                // Binds using the events server's tag and the file that case 5 deletes.
                return LocalRpcAcceptor.INSTANCE.bindSocket("UnixEventsServer", ((SocketConfig) e).socketFile);
            // Cases 11 to 24 are the VPN service host's.
            case 11:
                return ((BaseVpnService) e).querySystemAlwaysOn();
            case 12:
                return ((BaseVpnService) e).querySystemLockdownEnabled();
            case 13:
                ((BaseVpnService) e).ensureIpcIsRunning();
                return Unit.INSTANCE;
            case 14:
                // Returns the tracker's stopped flag as a Boolean; case 20 is identical.
                return ((ConnectionStateTracker) e).isStopped();
            case 15:
                ((BaseVpnService) e).launchAlwaysOnSnapshotRefresh();
                return Unit.INSTANCE;
            case 16:
                ((BaseVpnService) e).registerShutdownResources();
                return Unit.INSTANCE;
            case 17: {
                AtomicReference state = ((ConnectionStateTracker) e).state;
                // AtomicReference compares by reference, which works for these enum constants. Any
                // state other than New is left untouched, so a phase that has already moved past
                // New is never set back to Running.
                ServiceLifecyclePhase expected = ServiceLifecyclePhase.New;
                ServiceLifecyclePhase running = ServiceLifecyclePhase.Running;
                // Retry until the state moves from New to Running or has already left New.
                while (!state.compareAndSet(expected, running) && state.get() == expected) {}
                return Unit.INSTANCE;
            }
            case 18:
                ((BaseVpnService) e).unregisterAlwaysOnUserUnlockedReceiver();
                return Unit.INSTANCE;
            case 19: {
                // The notifier leaves the foreground state and removes the notification.
                ((VpnNotifier) e).stopNotification();
                return Unit.INSTANCE;
            }
            case 20:
                return ((ConnectionStateTracker) e).isStopped();
            case 21:
                ((BaseVpnService) e).ensureIpcIsRunning();
                return Unit.INSTANCE;
            case 22:
                return ((BaseVpnService) e).resolveAlwaysOnStateExtras();
            case 23:
                // True only for a count of 1 or more; a count of 0 or a negative value gives
                // false.
                return ((AtomicCounterHolder) e).counter.get() > 0;
            case 24: {
                CommandBridgeContext bridge = (CommandBridgeContext) e;
                // The debug line is written before the read, so it appears even when
                // readCurrentState throws.
                bridge.logger.debug("BaseVpnService: process fetchCurrentState IPC command");
                return bridge.dependencies.readCurrentState.invoke();
            }
            default:
                // Reached for every id with no case, including negatives; the id appears in the
                // message, e.g. 7 gives "cleanup task case 7 is not built".
                throw new IllegalStateException("cleanup task case " + caseId + " is not built");
        }
    }
}
