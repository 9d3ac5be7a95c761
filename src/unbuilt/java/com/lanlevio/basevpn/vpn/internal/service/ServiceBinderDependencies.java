package com.lanlevio.basevpn.vpn.internal.service;

import app.ipc.RuntimeCleanupTask;
import logging.Logger;

/**
 * Only logger is null-checked. cleanupTask and serviceSupplier are stored as given.
 */
public final class ServiceBinderDependencies {
    public final Logger logger;
    public final RuntimeCleanupTask cleanupTask;
    public final VpnServiceSupplier serviceSupplier;

    public ServiceBinderDependencies(Logger logger, RuntimeCleanupTask runtimeCleanupTask, VpnServiceSupplier vpnServiceSupplier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
        this.cleanupTask = runtimeCleanupTask;
        this.serviceSupplier = vpnServiceSupplier;
    }
}
