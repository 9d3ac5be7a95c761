/*
 * Combines the core, lifecycle and runtime dependency groups into one value, so the whole set can
 * be passed as a single argument. Equality and hashing delegate to the three groups, and toString
 * nests their output.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public final class BootstrapDependencies2 {
    /**
     * Only the references are stored, so this value and anyone else holding the groups see the
     * same instances.
     */
    public BootstrapDependencies2(BootstrapCoreDependencies baseVpnServiceBootstrapCoreDependencies, BaseVpnServiceBootstrapLifecycleDependencies baseVpnServiceBootstrapLifecycleDependencies, BootstrapDependencies baseVpnServiceBootstrapRuntimeDependencies) {
        this.core = baseVpnServiceBootstrapCoreDependencies;
        this.lifecycle = baseVpnServiceBootstrapLifecycleDependencies;
        this.runtime = baseVpnServiceBootstrapRuntimeDependencies;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BootstrapDependencies2)) {
            return false;
        }
        BootstrapDependencies2 baseVpnServiceBootstrapDependencies = (BootstrapDependencies2) obj;
        return P3.k_2.a(this.core, baseVpnServiceBootstrapDependencies.core) && P3.k_2.a(this.lifecycle, baseVpnServiceBootstrapDependencies.lifecycle) && P3.k_2.a(this.runtime, baseVpnServiceBootstrapDependencies.runtime);
    }

    @Override
    public final int hashCode() {
        // With group hashes c, l and r the result is (c*31 + l)*31 + r; for example 1, 2 and 3
        // give (31 + 2)*31 + 3 = 1026.
        return (((this.core.hashCode() * 31) + this.lifecycle.hashCode()) * 31) + this.runtime.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as BaseVpnServiceBootstrapDependencies, which differs from this class name.
        return "BaseVpnServiceBootstrapDependencies(core=" + this.core + ", lifecycle=" + this.lifecycle + ", runtime=" + this.runtime + ")";
    }

    public final BootstrapCoreDependencies core;

    public final BaseVpnServiceBootstrapLifecycleDependencies lifecycle;

    public final BootstrapDependencies runtime;
}
