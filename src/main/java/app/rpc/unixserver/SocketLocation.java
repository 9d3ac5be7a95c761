/*
 * Holds the UnixRpcServer's socket file together with the logger passed in beside it.
 */
package app.rpc.unixserver;

import logging.Logger;

import java.io.File;

public final class SocketLocation {
    public final Logger logger;
    public final File socketFile;

    public SocketLocation(File file, Logger securityLogger) {
        this.socketFile = file;
        this.logger = securityLogger;
    }
}
