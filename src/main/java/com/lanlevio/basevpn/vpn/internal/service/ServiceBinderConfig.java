/*
 * Takes the five values of a ServiceIntentRouterDependencies (logger, local binder, warm-up
 * binding tracker, IPC callback and start-command handler) and copies them into its own final
 * fields at construction.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import android.os.IBinder;
import logging.Logger;
import app.vpn.VpnCommandDispatcher;

public final class ServiceBinderConfig {
    public final Logger logger;

    public final IBinder localBinder;
    public final AtomicCounterHolder warmupBindingTracker;
    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;
    public final VpnCommandDispatcher startCommandHandler;

    /**
     * A null argument throws NullPointerException on the first field read; the copied values carry
     * the router bundle's own null checks.
     */
    public ServiceBinderConfig(ServiceIntentRouterDependencies serviceIntentRouterDependencies) {
        this.logger = serviceIntentRouterDependencies.logger;
        this.localBinder = serviceIntentRouterDependencies.localBinder;
        this.warmupBindingTracker = serviceIntentRouterDependencies.warmupBindingTracker;
        this.ensureIpcIsRunning = serviceIntentRouterDependencies.ensureIpcIsRunning;
        this.startCommandHandler = serviceIntentRouterDependencies.startCommandHandler;
    }
}
