/*
 * Copies the six startup callbacks out of a StartupOrchestratorDependencies into its own final
 * fields, so later reads do not touch the source object. It has no equals or hashCode, so
 * instances compare by identity.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class ServiceRuntimeDependencyHolder {
    /**
     * A null argument throws NullPointerException on the first field read. Only references are
     * copied, so both objects share the same function instances.
     */
    public ServiceRuntimeDependencyHolder(StartupOrchestratorDependencies serviceRuntimeStartupOrchestratorDependencies) {
        this.initializeIpcRuntime = serviceRuntimeStartupOrchestratorDependencies.initializeIpcRuntime;
        this.initializeAlwaysOn = serviceRuntimeStartupOrchestratorDependencies.initializeAlwaysOn;
        this.launchAlwaysOnRefresh = serviceRuntimeStartupOrchestratorDependencies.launchAlwaysOnRefresh;
        this.ensureIpcIsRunning = serviceRuntimeStartupOrchestratorDependencies.ensureIpcIsRunning;
        this.registerShutdownResources = serviceRuntimeStartupOrchestratorDependencies.registerShutdownResources;
        this.markLifecycleRunning = serviceRuntimeStartupOrchestratorDependencies.markLifecycleRunning;
    }

    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;

    public final kotlin.jvm.functions.Function1 initializeAlwaysOn;

    public final kotlin.jvm.functions.Function1 initializeIpcRuntime;

    public final kotlin.jvm.functions.Function0 markLifecycleRunning;

    public final kotlin.jvm.functions.Function0 launchAlwaysOnRefresh;

    public final kotlin.jvm.functions.Function0 registerShutdownResources;
}
