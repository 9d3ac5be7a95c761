/*
 * One factory class plays two roles, picked by index. Index 0 builds a new IpcRuntime on every
 * call, from the coordinator's files directory, scope and logger plus the RPC and events socket
 * names. Any other index returns the coordinator's engine bridge.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import kotlinx.coroutines.CoroutineScope;
import functions.NullaryFunction;
import app.ipc.IpcRuntime;
import app.ipc.IpcRuntimeConfig;
import vpn.state.VpnSocketNames;
import logging.Logger;

import java.io.File;

public final class VpnSessionFactory implements NullaryFunction {
    public final int index;
    public final IpcRuntimeCoordinator source;

    public VpnSessionFactory(IpcRuntimeCoordinator coordinator, int index) {
        this.index = index;
        this.source = coordinator;
    }

    @Override
    public final Object get2() {
        switch (this.index) {
            case 0: {
                IpcRuntimeCoordinator source = this.source;
                IpcRuntimeCoordinatorConfig config = source.config;
                File filesDir = config.filesDir;
                VpnSocketNames rpcFileConfig = new VpnSocketNames(config.rpcFileName, config.eventsFileName);
                Logger logger = config.logger;
                CoroutineScope scope = config.scope;
                IpcRuntimeConfig runtimeConfig = new IpcRuntimeConfig(filesDir, scope, logger, rpcFileConfig);
                // The runtime receives an index 1 factory rather than the engine itself, and that
                // factory reads engineBridge each time it is called.
                return new IpcRuntime(runtimeConfig, new VpnSessionFactory(source, 1));
            }
            default:
                return this.source.engineBridge;
        }
    }
}
