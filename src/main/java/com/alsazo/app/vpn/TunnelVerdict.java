package com.alsazo.app.vpn;

/**
 * The verdicts of TunnelHealthEvaluator that carry no data: UNCHANGED (healthy, or a failure
 * measured while the device slept), RESET (the path went idle on a stable window, so the failure
 * count starts again) and UNSTABLE (the path went idle while the window was not stable).
 */
public final class TunnelVerdict extends TunnelState {
    public static final TunnelVerdict UNCHANGED = new TunnelVerdict("Unchanged");
    public static final TunnelVerdict RESET = new TunnelVerdict("Reset");
    public static final TunnelVerdict UNSTABLE = new TunnelVerdict("Unstable");

    private final String name;

    private TunnelVerdict(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
