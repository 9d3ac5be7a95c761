package app.vpn.protocol;

/**
 * A log entry's level, from the most detailed up; VpnLogger implementations drop entries below
 * their minimum.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR
}
