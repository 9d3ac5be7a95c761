package app.vpn.protocol;

/**
 * Builds the static table $EnumSwitchMapping$0 once, when the class is loaded, sized to the number
 * of LogLevel values.
 */
public abstract class LogLevelSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps log level ordinals to switch branch numbers
    static {
        // Slots 0 through 4 receive 1 through 5 in turn, and any slot beyond 4 keeps the default
        // 0. Each write sits in its own try block, so a NoSuchFieldError skips only that one slot.
        int[] mapping = new int[LogLevel.values().length];
        try {
            LogLevel level = LogLevel.VERBOSE;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            LogLevel level = LogLevel.VERBOSE;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            LogLevel level = LogLevel.VERBOSE;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            LogLevel level = LogLevel.VERBOSE;
            mapping[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            LogLevel level = LogLevel.VERBOSE;
            mapping[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
