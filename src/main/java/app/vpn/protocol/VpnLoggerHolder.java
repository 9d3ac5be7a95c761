/*
 * Exposes one shared VpnLogger, a TaggedVpnLogger constructed with "BaseVpn".
 */
package app.vpn.protocol;

public final class VpnLoggerHolder {
    public static final VpnLogger logger = new app.rpc.unixserver.TaggedVpnLogger("BaseVpn");
}
