/*
 * Wraps a BaseVpnIpcRuntimeCommandBridgeDependencies and copies its logger out once; a null bundle
 * throws NullPointerException in the constructor.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import logging.Logger;

public final class CommandBridgeContext {

    public final BaseVpnIpcRuntimeCommandBridgeDependencies dependencies;

    public final Logger logger;

    public CommandBridgeContext(BaseVpnIpcRuntimeCommandBridgeDependencies baseVpnIpcRuntimeCommandBridgeDependencies) {
        this.dependencies = baseVpnIpcRuntimeCommandBridgeDependencies;
        this.logger = baseVpnIpcRuntimeCommandBridgeDependencies.logger;
    }
}
