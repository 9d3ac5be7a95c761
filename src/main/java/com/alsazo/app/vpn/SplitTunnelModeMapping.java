/*
 * Lookup table that maps each SplitTunnelMode ordinal to a switch case number: SELECTED_APPS_VPN
 * to 1, CHINA_APPS_DIRECT to 2, and any other ordinal to 0.
 */
package com.alsazo.app.vpn;

import com.alsazo.app.data.model.SplitTunnelMode;

public abstract class SplitTunnelModeMapping {
    public static final int[] $SwitchMap$com$alsazo$app$data$model$SplitTunnelMode;

    static {
        int[] modes = new int[SplitTunnelMode.values().length];
        // Each NoSuchFieldError is swallowed, so a constant absent at run time leaves its slot at
        // 0 instead of failing class initialization.
        try {
            modes[SplitTunnelMode.SELECTED_APPS_VPN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[SplitTunnelMode.CHINA_APPS_DIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsazo$app$data$model$SplitTunnelMode = modes;
    }
}
