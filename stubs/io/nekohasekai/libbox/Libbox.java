/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** The binding's package functions: process setup, version and config checking. */
public final class Libbox {
    static volatile SetupOptions setupOptions;

    private Libbox() {
    }

    /** Records the base, working and temp paths; the command server needs setup to have run. */
    public static void setup(SetupOptions options) {
        if (options == null) {
            throw new IllegalArgumentException("missing setup options");
        }
        setupOptions = options;
    }

    /** The engine's version; this stand-in names itself so that logs say what ran. */
    public static String version() {
        return "stand-in";
    }

    /** Parses and checks a config as the engine does before starting; throws on the first error. */
    public static void checkConfig(String configContent) {
        BoxConfig.parse(configContent);
    }
}
