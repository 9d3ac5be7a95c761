/*
 * Immutable pair of a Function1 and a Function0 with field-by-field equality, holding the same two
 * types in the same order that AlwaysOnCoordinatorProvider's constructor takes.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies {

    public final kotlin.jvm.functions.Function1 coordinatorDependenciesFactory;

    public final kotlin.jvm.functions.Function0 defaultDirectBootStateProvider;

    /**
     * Neither argument is null-checked; the parameter functionDispatcher becomes
     * coordinatorDependenciesFactory.
     */
    public BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies(kotlin.jvm.functions.Function1 functionDispatcher, kotlin.jvm.functions.Function0 defaultDirectBootStateProvider) {
        this.coordinatorDependenciesFactory = functionDispatcher;
        this.defaultDirectBootStateProvider = defaultDirectBootStateProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies)) {
            return false;
        }
        BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies baseVpnAlwaysOnCoordinatorProviderFactoryDependencies = (BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies) obj;
        // Compares by each function's own equals, which for lambdas that don't override it is
        // identity, and throws on a null field of this instance.
        if (!this.coordinatorDependenciesFactory.equals(baseVpnAlwaysOnCoordinatorProviderFactoryDependencies.coordinatorDependenciesFactory)) {
            return false;
        }
        if (!this.defaultDirectBootStateProvider.equals(baseVpnAlwaysOnCoordinatorProviderFactoryDependencies.defaultDirectBootStateProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Field hashes combine as first*31 + second; e.g. hashes 2 and 5 give 2*31+5 = 67.
        return this.defaultDirectBootStateProvider.hashCode() + (this.coordinatorDependenciesFactory.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BaseVpnAlwaysOnCoordinatorProviderFactoryDependencies(coordinatorDependenciesFactory=" + this.coordinatorDependenciesFactory + ", defaultDirectBootStateProvider=" + this.defaultDirectBootStateProvider + ")";
    }
}
