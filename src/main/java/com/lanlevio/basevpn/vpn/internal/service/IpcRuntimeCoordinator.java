/*
 * Builds the IPC runtime at construction: a VpnEngine from the start, stop and cleanup actions
 * plus the config's time provider, then a ServiceStopController fed from the same config with a
 * VpnSessionFactory bound to this coordinator, and finally registers a ClearPendingStateAction in
 * the resource registry under engine-clear-state-listener.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.rpc.unixserver.VpnEngine;
import functions.NullaryFunction;
import app.ipc.RuntimeCleanupTask;
import logging.Logger;
import app.vpn.ReflectiveFunction;
import app.vpn.VpnCommandDispatcher;

public final class IpcRuntimeCoordinator {
    public final IpcRuntimeCoordinatorConfig config;

    public final VpnEngine engineBridge;

    public final ServiceStopController stopController;

    public IpcRuntimeCoordinator(IpcRuntimeCoordinatorConfig config, ReflectiveFunction startAction, VpnCommandDispatcher stopAction, RuntimeCleanupTask cleanupTask) {
        this.config = config;
        NullaryFunction nullaryFunction2 = config.timeProvider;
        // The cast to Function0 requires config.timeProvider to also implement Function0;
        // otherwise construction throws ClassCastException.
        this.engineBridge = new VpnEngine(startAction, stopAction, cleanupTask, (kotlin.jvm.functions.Function0) nullaryFunction2);
        VpnSessionFactory vpnSessionFactory = new VpnSessionFactory(this, 0);
        Logger logger = config.logger;
        ReadyCheck readyCheck = config.directBootStateProvider;
        ResourceRegistry serviceLifecycleManager = config.resourceRegistry;
        kotlinx.coroutines.CoroutineScope coroutineScope = config.scope;
        this.stopController = new ServiceStopController(coroutineScope, logger, readyCheck, serviceLifecycleManager, vpnSessionFactory);
        ClearPendingStateAction clearPendingStateAction = new ClearPendingStateAction(this, null);
        config.resourceRegistry.addTask("engine-clear-state-listener", clearPendingStateAction);
    }
}
