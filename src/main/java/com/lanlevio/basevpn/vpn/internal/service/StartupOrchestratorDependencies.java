/*
 * Holds six startup callbacks, two taking one argument and four taking none, as an immutable value
 * with field-wise equals, hashCode and toString. ServiceRuntimeDependencyHolder copies these
 * fields out, so both hold the same function instances.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class StartupOrchestratorDependencies {
    /**
     * No argument is checked, so a null callback is stored silently and fails only later, in
     * equals, hashCode or when it is invoked.
     */
    public StartupOrchestratorDependencies(kotlin.jvm.functions.Function1 initializeIpcRuntime, kotlin.jvm.functions.Function1 initializeAlwaysOn, kotlin.jvm.functions.Function0 launchAlwaysOnRefresh, kotlin.jvm.functions.Function0 ensureIpcIsRunning, kotlin.jvm.functions.Function0 registerShutdownResources, kotlin.jvm.functions.Function0 markLifecycleRunning) {
        this.initializeIpcRuntime = initializeIpcRuntime;
        this.initializeAlwaysOn = initializeAlwaysOn;
        this.launchAlwaysOnRefresh = launchAlwaysOnRefresh;
        this.ensureIpcIsRunning = ensureIpcIsRunning;
        this.registerShutdownResources = registerShutdownResources;
        this.markLifecycleRunning = markLifecycleRunning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupOrchestratorDependencies)) {
            return false;
        }
        StartupOrchestratorDependencies serviceRuntimeStartupOrchestratorDependencies = (StartupOrchestratorDependencies) obj;
        // Every field is compared with its own equals, so a null field on this side throws.
        // Function values without an override match only when they are the same instance.
        return this.initializeIpcRuntime.equals(serviceRuntimeStartupOrchestratorDependencies.initializeIpcRuntime) && this.initializeAlwaysOn.equals(serviceRuntimeStartupOrchestratorDependencies.initializeAlwaysOn) && this.launchAlwaysOnRefresh.equals(serviceRuntimeStartupOrchestratorDependencies.launchAlwaysOnRefresh) && this.ensureIpcIsRunning.equals(serviceRuntimeStartupOrchestratorDependencies.ensureIpcIsRunning) && this.registerShutdownResources.equals(serviceRuntimeStartupOrchestratorDependencies.registerShutdownResources) && this.markLifecycleRunning.equals(serviceRuntimeStartupOrchestratorDependencies.markLifecycleRunning);
    }

    @Override
    public final int hashCode() {
        // Hashes in the same order as equals, multiplying by 31 before each addition. If all six
        // hashes were 1, the result would be 1+31+961+29791+923521+28629151 = 29583456, which
        // still fits in an int; larger hashes wrap on overflow.
        return (((((((((this.initializeIpcRuntime.hashCode() * 31) + this.initializeAlwaysOn.hashCode()) * 31) + this.launchAlwaysOnRefresh.hashCode()) * 31) + this.ensureIpcIsRunning.hashCode()) * 31) + this.registerShutdownResources.hashCode()) * 31) + this.markLifecycleRunning.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as ServiceRuntimeStartupOrchestratorDependencies, so log searches must use that
        // label.
        return "ServiceRuntimeStartupOrchestratorDependencies(initializeIpcRuntime=" + this.initializeIpcRuntime + ", initializeAlwaysOn=" + this.initializeAlwaysOn + ", launchAlwaysOnRefresh=" + this.launchAlwaysOnRefresh + ", ensureIpcIsRunning=" + this.ensureIpcIsRunning + ", registerShutdownResources=" + this.registerShutdownResources + ", markLifecycleRunning=" + this.markLifecycleRunning + ")";
    }

    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;

    public final kotlin.jvm.functions.Function1 initializeAlwaysOn;

    public final kotlin.jvm.functions.Function1 initializeIpcRuntime;

    public final kotlin.jvm.functions.Function0 markLifecycleRunning;

    public final kotlin.jvm.functions.Function0 launchAlwaysOnRefresh;

    public final kotlin.jvm.functions.Function0 registerShutdownResources;
}
