/*
 * Immutable bundle of a logger, an IBinder, an AtomicCounterHolder and two callbacks, with value
 * equality. Its hashCode and toString also carry two fixed values that are not fields, so they
 * contribute identically for every instance. ServiceBinderConfig copies all five fields out of it.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import android.os.IBinder;
import logging.Logger;
import app.vpn.VpnCommandDispatcher;

public final class ServiceIntentRouterDependencies {
    public final Logger logger;
    public final IBinder localBinder;
    public final AtomicCounterHolder warmupBindingTracker;
    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;
    public final VpnCommandDispatcher startCommandHandler;

    /**
     * logger, localBinder and warmupBindingTracker are null-checked; ensureIpcIsRunning and
     * startCommandHandler are not, yet equals calls equals on both, so a null there throws when
     * this side is compared.
     */
    public ServiceIntentRouterDependencies(Logger logger, IBinder localBinder, AtomicCounterHolder warmupBindingTracker, kotlin.jvm.functions.Function0 ensureIpcIsRunning, VpnCommandDispatcher startCommandHandler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localBinder, "localBinder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(warmupBindingTracker, "warmupBindingTracker");
        this.logger = logger;
        this.localBinder = localBinder;
        this.warmupBindingTracker = warmupBindingTracker;
        this.ensureIpcIsRunning = ensureIpcIsRunning;
        this.startCommandHandler = startCommandHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceIntentRouterDependencies)) {
            return false;
        }
        ServiceIntentRouterDependencies serviceIntentRouterDependencies = (ServiceIntentRouterDependencies) obj;
        // The three checked fields go through null-tolerant areEqual; the two callbacks use their
        // own equals, identity for lambdas that don't override it.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logger, serviceIntentRouterDependencies.logger)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.localBinder, serviceIntentRouterDependencies.localBinder)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.warmupBindingTracker, serviceIntentRouterDependencies.warmupBindingTracker)) {
            return false;
        }
        if (!this.ensureIpcIsRunning.equals(serviceIntentRouterDependencies.ensureIpcIsRunning)) {
            return false;
        }
        if (!this.startCommandHandler.equals(serviceIntentRouterDependencies.startCommandHandler)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // the two constant terms stand for the fixed serviceInterfaceAction and warmupAction values
        int i = ((this.logger.hashCode() * 31 - 700396143) * 31 - 1206334967) * 31;
        // After the fixed terms, localBinder, warmupBindingTracker, ensureIpcIsRunning and
        // startCommandHandler continue the 31-multiplier polynomial in declaration order.
        return this.startCommandHandler.hashCode() + ((this.ensureIpcIsRunning.hashCode() + ((this.warmupBindingTracker.hashCode() + ((this.localBinder.hashCode() + i) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints serviceInterfaceAction and warmupAction as literal text between logger and
        // localBinder, matching where their constant terms sit in hashCode.
        return "ServiceIntentRouterDependencies(logger=" + this.logger + ", serviceInterfaceAction=android.net.VpnService, warmupAction=ACTION_WARMUP, localBinder=" + this.localBinder + ", warmupBindingTracker=" + this.warmupBindingTracker + ", ensureIpcIsRunning=" + this.ensureIpcIsRunning + ", startCommandHandler=" + this.startCommandHandler + ")";
    }
}
