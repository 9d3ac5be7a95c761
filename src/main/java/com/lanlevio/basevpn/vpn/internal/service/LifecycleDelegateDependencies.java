/*
 * Groups the bootstrap, startup-orchestrator and destroy-plan-builder bundles into one immutable
 * value with field-wise equals, hashCode and toString.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LifecycleDelegateDependencies {
        @NotNull public final BootstrapDependencies2 bootstrapDependencies;
        @NotNull public final StartupOrchestratorDependencies runtimeStartupDependencies;
        @NotNull public final ServiceDestroyPlanBuilderDependencies destroyPlanBuilderDependencies;

    /**
     * None of the three arguments is null-checked; the non-null rule rests on the annotations
     * alone.
     */
    public LifecycleDelegateDependencies(
            @NotNull BootstrapDependencies2 bootstrapDependencies,
            @NotNull StartupOrchestratorDependencies runtimeStartupDependencies,
            @NotNull ServiceDestroyPlanBuilderDependencies destroyPlanBuilderDependencies
    ) {
        this.bootstrapDependencies = bootstrapDependencies;
        this.runtimeStartupDependencies = runtimeStartupDependencies;
        this.destroyPlanBuilderDependencies = destroyPlanBuilderDependencies;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LifecycleDelegateDependencies)) {
            return false;
        }
        LifecycleDelegateDependencies that = (LifecycleDelegateDependencies) other;
        // Bundles are compared field by field with Intrinsics.areEqual, so equality here depends
        // on each bundle's own equals.
        if (!Intrinsics.areEqual(bootstrapDependencies, that.bootstrapDependencies)) {
            return false;
        }
        if (!Intrinsics.areEqual(runtimeStartupDependencies, that.runtimeStartupDependencies)) {
            return false;
        }
        if (!Intrinsics.areEqual(destroyPlanBuilderDependencies, that.destroyPlanBuilderDependencies)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: field hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        int result = bootstrapDependencies.hashCode() * 31;
        result = (runtimeStartupDependencies.hashCode() + result) * 31;
        return destroyPlanBuilderDependencies.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label BaseVpnServiceLifecycleDelegateDependencies differs from the class
        // name.
        return "BaseVpnServiceLifecycleDelegateDependencies(bootstrapDependencies=" + bootstrapDependencies
                + ", runtimeStartupDependencies=" + runtimeStartupDependencies + ", destroyPlanBuilderDependencies="
                + destroyPlanBuilderDependencies + ")";
    }
}
