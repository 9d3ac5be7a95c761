/*
 * Holds a logger and two Function0 callbacks, stored as cleanupTask and serviceSupplier; with no
 * equals of its own, instances compare by identity.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import logging.Logger;

public final class ServiceBinderDependencies {
    public final Logger logger;
    public final kotlin.jvm.functions.Function0 cleanupTask;
    public final kotlin.jvm.functions.Function0 serviceSupplier;

    public ServiceBinderDependencies(Logger logger, kotlin.jvm.functions.Function0 runtimeCleanupTask, kotlin.jvm.functions.Function0 vpnServiceSupplier) {
        // Only logger is null-checked; both callbacks may be null and need a cast on what invoke()
        // returns.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
        this.cleanupTask = runtimeCleanupTask;
        this.serviceSupplier = vpnServiceSupplier;
    }
}
