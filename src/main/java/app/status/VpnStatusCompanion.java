package app.status;

/** The companion of VpnStatus, which its callers touch before reading a reason. */
public final class VpnStatusCompanion {
}
