/*
 * Re-exposes the generic internal VPN service base under the platform package, adding no members.
 */
package com.lanlevio.basevpn.vpn.platform.service;

import vpn.VpnConfig;

public abstract class BaseVpnService <T extends VpnConfig> extends com.lanlevio.basevpn.vpn.internal.service.BaseVpnService<T> {
}
