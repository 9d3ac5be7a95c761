/*
 * Bundles what the two IPC servers are built from: a files directory, the coroutine scope they run
 * in, a logger and the socket names, plus a heartbeat interval. RuntimeServerFactory reads
 * filesDir, scope, logger and one of the socket names from this object to construct either server.
 * Equality, hash and string forms cover all five fields.
 */
package app.ipc;

import logging.Logger;

import java.io.File;

import vpn.state.VpnSocketNames;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class IpcRuntimeConfig {
    public final File filesDir;
    public final CoroutineScope scope;
    public final Logger logger;
    public final VpnSocketNames sockets;
    public final long heartbeatIntervalMs;

    public IpcRuntimeConfig(File filesDir, CoroutineScope scope, Logger logger, VpnSocketNames sockets) {
        // Only scope is checked here, yet hashCode calls hashCode on filesDir, logger and sockets
        // directly, so those three have to be non-null before a config is hashed.
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.filesDir = filesDir;
        this.scope = scope;
        this.logger = logger;
        this.sockets = sockets;
        // The interval is not a parameter, so every instance gets 30000 ms (30 seconds). Two
        // configs with equal constructor arguments therefore always compare equal.
        heartbeatIntervalMs = 30000L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IpcRuntimeConfig)) {
            return false;
        }
        IpcRuntimeConfig config = (IpcRuntimeConfig) other;
        // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal here.
        if (!Intrinsics.areEqual(filesDir, config.filesDir)) {
            return false;
        }
        if (!Intrinsics.areEqual(scope, config.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(logger, config.logger)) {
            return false;
        }
        if (!Intrinsics.areEqual(sockets, config.sockets)) {
            return false;
        }
        return heartbeatIntervalMs == config.heartbeatIntervalMs;
    }

    @Override
    public final int hashCode() {
        int result = filesDir.hashCode() * 31;
        result = (scope.hashCode() + result) * 31;
        result = (logger.hashCode() + result) * 31;
        result = (sockets.hashCode() + result) * 31;
        return Long.hashCode(heartbeatIntervalMs) + result;
    }

    @Override
    public final String toString() {
        return "IpcRuntimeConfig(filesDir=" + filesDir + ", scope=" + scope + ", logger=" + logger + ", sockets=" + sockets
                + ", heartbeatIntervalMs=" + heartbeatIntervalMs + ")";
    }
}
