/*
 * Builds two lookup arrays, indexed by enum position, that map each ConnectionState and each
 * VpnStatus constant to a small 1-based case number, where a 0 entry means no case. Both are
 * filled once in the static initializer and not changed afterwards.
 */
package vpn.state;

import app.status.VpnStatusCompanion;
import app.vpn.status.VpnStatus;
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;

// Switch tables for when-expressions over ConnectionState and VpnStatus.
public abstract class ConnectionStateMapping {
    /**
     * Indexed by ConnectionState ordinal: CONNECTED holds 1, CONNECTING 2, DISCONNECTING 3 and
     * DISCONNECTED 4.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by VpnStatus position 0 to 5, holding 1 to 6.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] connectionStates = new int[ConnectionState.values().length];
        // Each catch of NoSuchFieldError leaves that slot at 0 if the constant is absent at run
        // time, instead of failing class initialisation.
        try {
            connectionStates[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[ConnectionState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[ConnectionState.DISCONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[ConnectionState.DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = connectionStates;
        int[] statuses = new int[VpnStatus.values().length];
        try {
            VpnStatusCompanion companion = VpnStatus.Companion;
            // Slots are filled by fixed position, not by ordinal lookup, so VpnStatus needs at
            // least six constants for these writes to fit.
            statuses[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VpnStatusCompanion companion = VpnStatus.Companion;
            statuses[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VpnStatusCompanion companion = VpnStatus.Companion;
            statuses[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            VpnStatusCompanion companion = VpnStatus.Companion;
            statuses[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            VpnStatusCompanion companion = VpnStatus.Companion;
            statuses[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            VpnStatusCompanion companion = VpnStatus.Companion;
            statuses[5] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = statuses;
    }
}
