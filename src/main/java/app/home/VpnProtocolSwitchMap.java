/*
 * Maps VpnProtocol ordinals to fixed case numbers: ENHANCED to 1, FORSURE to 2, and any other
 * constant to 0.
 */
package app.home;

import com.alsazo.app.data.model.VpnProtocol;

// Ordinal lookup table used by switches over VpnProtocol.
public abstract class VpnProtocolSwitchMap {
    public static final int[] $SwitchMap$com$alsazo$app$data$model$VpnProtocol;

    static {
        int[] ordinals = new int[VpnProtocol.values().length];
        // A constant absent from the loaded VpnProtocol class raises NoSuchFieldError, which is
        // swallowed so that entry stays 0.
        try {
            ordinals[VpnProtocol.ENHANCED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VpnProtocol.FORSURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsazo$app$data$model$VpnProtocol = ordinals;
    }
}
