/*
 * Builds one of the two IPC servers for a given engine: kind 0 makes a UnixRpcServer wrapped in a
 * PrimaryChannel, and any other kind makes a UnixEventsServer wrapped in a SecondaryChannel. Both
 * take filesDir, scope and logger from the shared IpcRuntimeConfig and differ only in which socket
 * name they use.
 */
package app.ipc;

import app.events.server.UnixEventsServer;
import app.rpc.unixserver.UnixRpcServer;
import app.rpc.unixserver.VpnEngine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RuntimeServerFactory implements Function1 {
    public final int kind;
    public final IpcRuntimeConfig config;

    public RuntimeServerFactory(IpcRuntimeConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke(Object self) {
        // A non-VpnEngine argument throws ClassCastException here, before the null check runs; a
        // null passes the cast and then fails checkNotNullParameter.
        VpnEngine engine = (VpnEngine) self;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(engine, "engine");
                UnixRpcServer rpcServer = new UnixRpcServer(
                        config.filesDir,
                        engine,
                        config.scope,
                        config.logger,
                        config.sockets.rpc
                );
                return new PrimaryChannel(rpcServer);
            }
            // Every kind other than 0, for example 1 or -1, lands here and builds the events
            // server.
            default: {
                Intrinsics.checkNotNullParameter(engine, "engine");
                UnixEventsServer eventsServer = new UnixEventsServer(
                        config.filesDir,
                        engine,
                        config.scope,
                        config.logger,
                        config.sockets.events
                );
                return new SecondaryChannel(eventsServer);
            }
        }
    }
}
