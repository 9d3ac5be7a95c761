/*
 * Holds a logger, a CoroutineScope and a ManagedScope, all three null-checked by the constructor
 * with the field's name in the failure; with no equals of its own, instances compare by identity.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.scope.ManagedScope;

import logging.Logger;

public final class ShutdownDependencies {
    public final Logger logger;
    public final kotlinx.coroutines.CoroutineScope shutdownScope;
    public final ManagedScope shutdownManagedScope;

    public ShutdownDependencies(Logger logger, kotlinx.coroutines.CoroutineScope coroutineScope, ManagedScope managedScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "shutdownScope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(managedScope, "shutdownManagedScope");
        this.logger = logger;
        this.shutdownScope = coroutineScope;
        this.shutdownManagedScope = managedScope;
    }
}
