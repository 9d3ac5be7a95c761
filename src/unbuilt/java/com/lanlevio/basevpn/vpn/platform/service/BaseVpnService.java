package com.lanlevio.basevpn.vpn.platform.service;

import config.VpnServiceConfig;

/**
 * Public platform-package name for the internal base class; it adds nothing.
 */
public abstract class BaseVpnService <T extends VpnServiceConfig> extends com.lanlevio.basevpn.vpn.internal.service.BaseVpnService<T> {
}
