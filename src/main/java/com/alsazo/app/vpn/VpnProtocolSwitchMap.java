/*
 * Lookup table from VpnProtocol ordinal to a switch case label: ENHANCED gives 1, FORSURE gives 2,
 * and every other constant stays 0.
 */
package com.alsazo.app.vpn;

import com.alsazo.app.data.model.VpnProtocol;

public abstract class VpnProtocolSwitchMap {
    public static final int[] $SwitchMap$com$alsazo$app$data$model$VpnProtocol;

    static {
        int[] ordinals = new int[VpnProtocol.values().length];
        try {
            ordinals[VpnProtocol.ENHANCED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[VpnProtocol.FORSURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$alsazo$app$data$model$VpnProtocol = ordinals;
    }
}
