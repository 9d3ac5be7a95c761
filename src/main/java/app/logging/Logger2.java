package app.logging;

import app.vpn.status.VpnStatus;

/**
 * A small merged helper of the SDK: its kind is only carried, and its parser reads a disconnect
 * reason as the VPN process writes it (the reason's name), or null when there is none it knows.
 */
public final class Logger2 {
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    public static VpnStatus parseReason(String name) {
        if (name == null) {
            return null;
        }
        for (VpnStatus status : VpnStatus.values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return null;
    }
}
