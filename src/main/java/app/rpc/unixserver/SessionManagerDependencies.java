/*
 * Bundles what the client session manager needs: the coroutine scope that sessions launch in, the
 * VPN engine, a logger and the counter that numbers sessions. ClientSessionCoroutine reads the
 * scope and clientIdSeq from this holder when it starts a session. equals and hashCode cover all
 * four fields.
 */
package app.rpc.unixserver;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicInteger;

public final class SessionManagerDependencies {
    /**
     * Shared with UnixRpcServer.activeClients, which AcceptCancelHandler can reset to 0.
     */
    public final AtomicInteger clientIdSeq;
    public final VpnEngine engine;
    public final Logger logger;
    public final CoroutineScope scope;

    public SessionManagerDependencies(CoroutineScope coroutineScope, VpnEngine engine, Logger securityLogger, AtomicInteger clientIdSeq) {
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.scope = coroutineScope;
        this.engine = engine;
        this.logger = securityLogger;
        this.clientIdSeq = clientIdSeq;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SessionManagerDependencies)) {
            return false;
        }
        SessionManagerDependencies rpcClientSessionManagerDependencies = (SessionManagerDependencies)object;
        if (!Intrinsics.areEqual((Object)this.scope, (Object)rpcClientSessionManagerDependencies.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.engine, (Object)rpcClientSessionManagerDependencies.engine)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.logger, (Object)rpcClientSessionManagerDependencies.logger)) {
            return false;
        }
        // AtomicInteger keeps Object identity equality, so two holders match only when they share
        // one counter instance.
        return Intrinsics.areEqual(this.clientIdSeq, rpcClientSessionManagerDependencies.clientIdSeq);
    }

    @Override
    public final int hashCode() {
        return ((this.scope.hashCode() * 31 + this.engine.hashCode()) * 31 + this.logger.hashCode()) * 31 + this.clientIdSeq.hashCode();
    }

    @Override
    public final String toString() {
        // Printed under the name RpcClientSessionManagerDependencies, which differs from the class
        // name.
        return "RpcClientSessionManagerDependencies(scope=" + this.scope + ", engine=" + this.engine + ", logger=" + this.logger + ", clientIdSeq=" + this.clientIdSeq + ")";
    }

}
