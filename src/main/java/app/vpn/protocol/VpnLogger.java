/*
 * Single logging callback taking a level, tag, message and throwable.
 */
package app.vpn.protocol;

public interface VpnLogger {
    void log(LogLevel level, String tag, String message, Throwable throwable);
}
