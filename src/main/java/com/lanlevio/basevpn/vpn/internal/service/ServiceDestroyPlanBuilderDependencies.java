/*
 * Immutable holder of six values with the same names, types and order as DestroyPlan: five
 * Function0 callbacks and an untyped closeResources. It stores them and supplies field-by-field
 * equals, hashCode and toString; nothing here invokes a callback or turns the holder into a
 * DestroyPlan, so keeping the two aligned means changing both together.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class ServiceDestroyPlanBuilderDependencies {
    public final kotlin.jvm.functions.Function0 unregisterUserUnlockedReceiver;
    public final kotlin.jvm.functions.Function0 closeServerSocketsFast;
    public final kotlin.jvm.functions.Function0 stopNotification;
    /**
     * Plain Object, unlike the five Function0 neighbours, so it is accepted without type checks
     * and must be cast before use.
     */
    public final Object closeResources;
    public final kotlin.jvm.functions.Function0 rpcStatusProvider;
    public final kotlin.jvm.functions.Function0 eventsStatusProvider;

    /**
     * Five kotlin.jvm.functions.Function0 parameters share a type, so swapped
     * arguments compile silently. Keep the call site in field order.
     */
    public ServiceDestroyPlanBuilderDependencies(kotlin.jvm.functions.Function0 runtimeCleanupTask, kotlin.jvm.functions.Function0 vpnServiceSupplier, kotlin.jvm.functions.Function0 runtimeCleanupTask2, Object vpnConnector, kotlin.jvm.functions.Function0 vpnServiceSupplier2, kotlin.jvm.functions.Function0 vpnServiceSupplier3) {
        // Fields are filled by position, and parameter names don't match them: vpnServiceSupplier
        // fills closeServerSocketsFast, runtimeCleanupTask2 fills stopNotification and
        // vpnConnector fills closeResources. No argument is null-checked.
        this.unregisterUserUnlockedReceiver = runtimeCleanupTask;
        this.closeServerSocketsFast = vpnServiceSupplier;
        this.stopNotification = runtimeCleanupTask2;
        this.closeResources = vpnConnector;
        this.rpcStatusProvider = vpnServiceSupplier2;
        this.eventsStatusProvider = vpnServiceSupplier3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceDestroyPlanBuilderDependencies)) {
            return false;
        }
        ServiceDestroyPlanBuilderDependencies serviceDestroyPlanBuilderDependencies = (ServiceDestroyPlanBuilderDependencies) obj;
        // Each field compares with its own equals and a null field on this side throws; lambdas
        // that don't override equals match only themselves.
        if (!this.unregisterUserUnlockedReceiver.equals(serviceDestroyPlanBuilderDependencies.unregisterUserUnlockedReceiver)) {
            return false;
        }
        if (!this.closeServerSocketsFast.equals(serviceDestroyPlanBuilderDependencies.closeServerSocketsFast)) {
            return false;
        }
        if (!this.stopNotification.equals(serviceDestroyPlanBuilderDependencies.stopNotification)) {
            return false;
        }
        if (!this.closeResources.equals(serviceDestroyPlanBuilderDependencies.closeResources)) {
            return false;
        }
        if (!this.rpcStatusProvider.equals(serviceDestroyPlanBuilderDependencies.rpcStatusProvider)) {
            return false;
        }
        if (!this.eventsStatusProvider.equals(serviceDestroyPlanBuilderDependencies.eventsStatusProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier polynomial in field order, the same formula as DestroyPlan, so a holder
        // and a plan with identical field values hash identically; e.g. fields hashing 1, 0, 0, 0,
        // 0, 2 give 1*31^5 + 2 = 28629153.
        return this.eventsStatusProvider.hashCode() + ((this.rpcStatusProvider.hashCode() + ((this.closeResources.hashCode() + ((this.stopNotification.hashCode() + ((this.closeServerSocketsFast.hashCode() + (this.unregisterUserUnlockedReceiver.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Copied to locals and printed in field order; the prefix names this class, the only
        // textual difference from DestroyPlan's output.
        kotlin.jvm.functions.Function0 runtimeCleanupTask = this.unregisterUserUnlockedReceiver;
        kotlin.jvm.functions.Function0 vpnServiceSupplier = this.closeServerSocketsFast;
        kotlin.jvm.functions.Function0 runtimeCleanupTask2 = this.stopNotification;
        Object vpnConnector = this.closeResources;
        kotlin.jvm.functions.Function0 vpnServiceSupplier2 = this.rpcStatusProvider;
        kotlin.jvm.functions.Function0 vpnServiceSupplier3 = this.eventsStatusProvider;
        StringBuilder sb = new StringBuilder();
        sb.append("ServiceDestroyPlanBuilderDependencies(unregisterUserUnlockedReceiver=");
        sb.append(runtimeCleanupTask);
        sb.append(", closeServerSocketsFast=");
        sb.append(vpnServiceSupplier);
        sb.append(", stopNotification=");
        sb.append(runtimeCleanupTask2);
        sb.append(", closeResources=");
        sb.append(vpnConnector);
        sb.append(", rpcStatusProvider=");
        sb.append(vpnServiceSupplier2);
        sb.append(", eventsStatusProvider=");
        sb.append(vpnServiceSupplier3);
        sb.append(")");
        return sb.toString();
    }
}
