/*
 * Bundles the logger, session manager and socket location given to a UnixRpcServer's ServerCloser.
 * The session manager and socket location are the same instances the server keeps. Shutdown
 * therefore works on the live sessions and on the server's own socket file.
 */
package app.rpc.unixserver;

import logging.Logger;
import app.statesync.ServiceHelper;

public final class ShutdownCoordinatorDependencies {
    public final Logger logger;
    public final ServiceHelper sessionManager;
    public final SocketLocation socketIoSupport;

    public ShutdownCoordinatorDependencies(Logger logger, ServiceHelper serviceHelper, SocketLocation socketLocation) {
        this.logger = logger;
        this.sessionManager = serviceHelper;
        this.socketIoSupport = socketLocation;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShutdownCoordinatorDependencies)) {
            return false;
        }
        ShutdownCoordinatorDependencies rpcShutdownCoordinatorDependencies = (ShutdownCoordinatorDependencies)object;
        if (!this.logger.equals(rpcShutdownCoordinatorDependencies.logger)) {
            return false;
        }
        if (!this.sessionManager.equals(rpcShutdownCoordinatorDependencies.sessionManager)) {
            return false;
        }
        return this.socketIoSupport.equals(rpcShutdownCoordinatorDependencies.socketIoSupport);
    }

    @Override
    public final int hashCode() {
        // The fixed constant is part of every hash, so it changes the hash values but not which
        // holders are equal.
        return ((this.logger.hashCode() * 31 + 217040064) * 31 + this.sessionManager.hashCode()) * 31 + this.socketIoSupport.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as RpcShutdownCoordinatorDependencies with a fixed tag=UnixRpcServer that is not
        // stored in any field.
        return "RpcShutdownCoordinatorDependencies(logger=" + this.logger + ", tag=UnixRpcServer, sessionManager=" + this.sessionManager + ", socketIoSupport=" + this.socketIoSupport + ")";
    }
}
