package logging;

/**
 * The SDK's logger: one line per call, at the level that the method names. log, d and e are the
 * names that some callers use for info, debug and error.
 */
public interface Logger {
    void debug(String message);

    void info(String message);

    void warn(String message);

    void error(String message);

    default void log(String message) {
        info(message);
    }

    default void d(String message) {
        debug(message);
    }

    default void e(String message) {
        error(message);
    }
}
