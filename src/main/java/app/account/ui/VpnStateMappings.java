/*
 * Builds a table from each VpnState ordinal to a case number, CONNECTED 1 through DISCONNECTED 5,
 * so code can switch on plain ints. Any constant left unlisted keeps 0. Each entry catches
 * NoSuchFieldError on its own, so a constant missing at runtime leaves the other entries filled.
 */
package app.account.ui;

import com.alsazo.app.data.model.VpnState;

public abstract class VpnStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VpnState.values().length];
        try {
            mapping[VpnState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnState.DISCONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnState.DISCONNECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
