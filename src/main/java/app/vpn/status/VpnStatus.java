package app.vpn.status;

import app.status.VpnStatusCompanion;

/**
 * Why the VPN process says it is disconnected, as its state events carry it (the reason's name),
 * in the order that the state holder maps them.
 */
public enum VpnStatus {
    INITIAL, USER_REQUESTED, CONNECTION_FAILED, CONNECTION_LOST, REVOKED, SYSTEM_SHUTDOWN;

    public static final VpnStatusCompanion Companion = new VpnStatusCompanion();
}
