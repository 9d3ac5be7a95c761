package app.vpn.control;

/**
 * The hook that the state holder's creation failures are reported to besides the logger; the
 * SDK's own hook takes them in its metrics only.
 */
public final class MetricsHook {
    public final int kind;

    public MetricsHook(int kind) {
        this.kind = kind;
    }
}
