package com.lanlevio.basevpn.vpn.internal.service;

import app.ipc.RuntimeCleanupTask;

/**
 * Copies the six startup references from the dependencies object into final fields. A null
 * argument throws NullPointerException here.
 */
public final class ServiceRuntimeDependencyHolder {
    /**
     * Equality is not overridden, so two holders are equal only when they are the same object,
     * even if they share every field.
     */
    public ServiceRuntimeDependencyHolder(StartupOrchestratorDependencies serviceRuntimeStartupOrchestratorDependencies) {
        this.initializeIpcRuntime = serviceRuntimeStartupOrchestratorDependencies.initializeIpcRuntime;
        this.initializeAlwaysOn = serviceRuntimeStartupOrchestratorDependencies.initializeAlwaysOn;
        this.launchAlwaysOnRefresh = serviceRuntimeStartupOrchestratorDependencies.launchAlwaysOnRefresh;
        this.ensureIpcIsRunning = serviceRuntimeStartupOrchestratorDependencies.ensureIpcIsRunning;
        this.registerShutdownResources = serviceRuntimeStartupOrchestratorDependencies.registerShutdownResources;
        this.markLifecycleRunning = serviceRuntimeStartupOrchestratorDependencies.markLifecycleRunning;
    }

    public final RuntimeCleanupTask ensureIpcIsRunning;

    public final VpnServiceFunction initializeAlwaysOn;

    public final VpnServiceFunction initializeIpcRuntime;

    public final RuntimeCleanupTask markLifecycleRunning;

    public final RuntimeCleanupTask launchAlwaysOnRefresh;

    public final RuntimeCleanupTask registerShutdownResources;
}
