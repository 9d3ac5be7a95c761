/*
 * Pairs the events socket's file location with a logger; both references are stored unchecked.
 */
package app.events.server;

import logging.Logger;

import java.io.File;

public final class SocketConfig {
    public final File socketFile;
    public final Logger logger;

    public SocketConfig(File file, Logger appLogger) {
        this.socketFile = file;
        this.logger = appLogger;
    }
}
