/*
 * Holds the scope, logger, ReadyCheck, resource registry and VpnSessionFactory listener that
 * IpcRuntimeCoordinator passes in, plus a private lock object and a volatile IpcRuntime state that
 * starts null.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.ipc.IpcRuntime;
import logging.Logger;

public final class ServiceStopController {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Logger logger;
    public final ReadyCheck directBootStateProvider;
    public final ResourceRegistry resourceRegistry;
    public final VpnSessionFactory listener;
    public final Object lock;
    /**
     * volatile, so a write from one thread is visible to a later read on another without taking
     * lock; null until something assigns it.
     */
    public volatile IpcRuntime state;

    public ServiceStopController(kotlinx.coroutines.CoroutineScope coroutineScope, Logger logger, ReadyCheck readyCheck, ResourceRegistry serviceLifecycleManager, VpnSessionFactory vpnSessionFactory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readyCheck, "directBootStateProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceLifecycleManager, "resourceRegistry");
        this.scope = coroutineScope;
        this.logger = logger;
        this.directBootStateProvider = readyCheck;
        this.resourceRegistry = serviceLifecycleManager;
        this.listener = vpnSessionFactory;
        this.lock = new Object();
    }
}
