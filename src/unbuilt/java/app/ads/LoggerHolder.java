/*
 * Holds one Logger, set at construction, for other code to read.
 */
package app.ads;

import logging.Logger;

public final class LoggerHolder {
    public final Logger logger;

    public LoggerHolder(Logger logger) {
        this.logger = logger;
    }
}
