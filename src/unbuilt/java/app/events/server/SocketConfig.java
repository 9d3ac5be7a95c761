package app.events.server;

import app.logging.AppLogger;

import java.io.File;

/**
 * Pairs the socket file with the logger. Neither is null-checked.
 */
public final class SocketConfig {
    public final File socketFile;
    public final AppLogger logger;

    public SocketConfig(File file, AppLogger appLogger) {
        this.socketFile = file;
        this.logger = appLogger;
    }
}
