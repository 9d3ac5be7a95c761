/*
 * Implements a single-argument callback whose behaviour is picked by kind, with target cast to a
 * different type in each branch. Kinds 7 and 8 receive a LocalServerSocket and launch coroutines
 * in the target server's own scope. Kind 7 starts the RPC accept task on the IO dispatcher. Kind 8
 * starts the events listen loop the same way and, on the first call only, a broadcast task over
 * the server's events channel. Kinds 10 and 11 receive an unrecognised disconnect reason, log it
 * at error level and return Unit. Any other kind throws IllegalStateException.
 */
package app.collections;

import android.net.LocalServerSocket;

import app.coroutines.LaunchKt;
import app.events.EventsBroadcastTask;
import app.events.server.ServerListenLoop;
import app.events.server.UnixEventsServer;
import app.rpc.unixserver.ServerStarter;
import app.rpc.unixserver.UnixRpcServer;

import functions.UnaryFunction;
import strings.StringConcat;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnLogger;
import vpn.state.PeriodicSyncDependencies;
import vpn.state.ProfileConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;

import naming.ContextKt;

/**
 * Single-argument callbacks grouped in one class: {@code kind} selects the
 * behaviour and {@code target} holds the captured object.
 */
public final class FunctionDispatcher implements UnaryFunction {
    /**
     * Selects the branch in invoke; only 7, 8, 10 and 11 are handled.
     */
    public final int kind;
    /**
     * Cast on every call to the type its kind expects: UnixRpcServer, UnixEventsServer,
     * VpnSessionManager or PeriodicSyncDependencies. A mismatched pair fails with
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public FunctionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 7: {
                LocalServerSocket socket = (LocalServerSocket) o;
                // Fails before anything is launched, so a null socket never reaches the server
                // task.
                Intrinsics.checkNotNullParameter(socket, "localServerSocket");
                UnixRpcServer server = (UnixRpcServer) target;
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                CoroutineScope scope = server.scope;
                CoroutineName name = ContextKt.withName(scope, "rpc-server/accept");
                // The returned Job is the caller's handle on the accept task. Its context joins
                // the IO dispatcher with a name built from the scope and the label.
                return LaunchKt.launch(scope, ioDispatcher.plus(name), null,
                        new ServerStarter(server, socket), 2);
            }
            case 8: {
                LocalServerSocket socket = (LocalServerSocket) o;
                Intrinsics.checkNotNullParameter(socket, "localServerSocket");
                UnixEventsServer server = (UnixEventsServer) target;
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                CoroutineScope scope = server.scope;
                CoroutineName acceptName = ContextKt.withName(scope, "events-server/accept");
                // Launched before the broadcast check and returned at the end. The broadcast job
                // is kept only on the server.
                Job acceptJob = LaunchKt.launch(scope, ioDispatcher.plus(acceptName), null,
                        new ServerListenLoop(server, socket), 2);
                // the broadcast job is launched only if none was started yet
                if (server.broadcastJob == null) {
                    Channel events = server.events;
                    CoroutineScope broadcastScope = server.scope;
                    // The broadcast task runs on the server's own dispatcher, not on IO like the
                    // accept loop.
                    CoroutineDispatcher dispatcher = server.dispatcher;
                    CoroutineName broadcastName = ContextKt.withName(broadcastScope, "events-server/broadcast");
                    // Storing the job here is what makes later calls with another socket skip this
                    // block, so every socket shares one broadcast task.
                    server.broadcastJob = LaunchKt.launch(broadcastScope,
                            dispatcher.plus(broadcastName), null,
                            new EventsBroadcastTask(server, events), 2);
                }
                return acceptJob;
            }
            case 10: {
                String reason = (String) o;
                Intrinsics.checkNotNullParameter(reason, "reason");
                // Kind 10 only logs. Its tag comes from the manager's scope field cast to
                // ProfileConfig, and the result is Unit.
                app.vpn.control.VpnSessionManager mapper = (app.vpn.control.VpnSessionManager) target;
                ((VpnLogger) mapper.logger)
                        .log(LogLevel.ERROR, ((ProfileConfig) mapper.scope).tag,
                        StringConcat.concat("Unknown disconnect reason from IPC: '", reason,
                        "'. This may indicate SDK version mismatch between main and VPN processes. Mapping to ConnectionLost for user visibility."),
                        null);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                String reason = (String) o;
                Intrinsics.checkNotNullParameter(reason, "reason");
                // Same shape as kind 10, with the sync dependencies' logger and config supplying
                // the tag and a shorter message.
                PeriodicSyncDependencies sync = (PeriodicSyncDependencies) target;
                ((VpnLogger) sync.logger)
                        .log(LogLevel.ERROR, ((ProfileConfig) sync.config).tag,
                        StringConcat.concat("Unknown disconnect reason from IPC during periodic sync: '", reason,
                        "'. Mapping to ConnectionLost."), null);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // The other kinds stand in FunctionDispatcherOtherKinds, which is not built.
                throw new IllegalStateException("function dispatcher kind " + kind + " is not built");
        }
    }
}
