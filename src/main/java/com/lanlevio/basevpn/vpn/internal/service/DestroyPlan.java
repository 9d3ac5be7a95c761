/*
 * Immutable record of six values: five Function0 callbacks and one untyped closeResources, with
 * field-by-field equality, hashing and a printable form. Nothing here runs the callbacks or fixes
 * when they run; field order is only what equals, hashCode and toString walk.
 * ServiceDestroyPlanBuilderDependencies has the same six fields, types and constructor order.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class DestroyPlan {
    public final kotlin.jvm.functions.Function0 unregisterUserUnlockedReceiver;
    public final kotlin.jvm.functions.Function0 closeServerSocketsFast;
    public final kotlin.jvm.functions.Function0 stopNotification;
    /**
     * closeResources is typed as plain Object, not Function0, so it is accepted unchecked and
     * needs a cast wherever it is used.
     */
    public final Object closeResources;
    /**
     * rpcStatusProvider and eventsStatusProvider are Function0 with erased results, so readers
     * must cast what invoke() returns.
     */
    public final kotlin.jvm.functions.Function0 rpcStatusProvider;
    public final kotlin.jvm.functions.Function0 eventsStatusProvider;

    /**
     * Five kotlin.jvm.functions.Function0 parameters share a type, so swapped
     * arguments compile silently. Keep the call site in field order.
     */
    public DestroyPlan(kotlin.jvm.functions.Function0 unregisterUserUnlockedReceiver, kotlin.jvm.functions.Function0 closeServerSocketsFast, kotlin.jvm.functions.Function0 stopNotification, Object closeResources, kotlin.jvm.functions.Function0 rpcStatusProvider, kotlin.jvm.functions.Function0 eventsStatusProvider) {
        // No argument is null-checked, but equals and hashCode dereference all six fields, so each
        // must be non-null before those are called.
        this.unregisterUserUnlockedReceiver = unregisterUserUnlockedReceiver;
        this.closeServerSocketsFast = closeServerSocketsFast;
        this.stopNotification = stopNotification;
        this.closeResources = closeResources;
        this.rpcStatusProvider = rpcStatusProvider;
        this.eventsStatusProvider = eventsStatusProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DestroyPlan)) {
            return false;
        }
        DestroyPlan destroyPlan = (DestroyPlan) obj;
        // Each field compares by its own equals; lambda-backed fields that don't override it are
        // equal only to the same instance.
        if (!this.unregisterUserUnlockedReceiver.equals(destroyPlan.unregisterUserUnlockedReceiver)) {
            return false;
        }
        if (!this.closeServerSocketsFast.equals(destroyPlan.closeServerSocketsFast)) {
            return false;
        }
        if (!this.stopNotification.equals(destroyPlan.stopNotification)) {
            return false;
        }
        if (!this.closeResources.equals(destroyPlan.closeResources)) {
            return false;
        }
        if (!this.rpcStatusProvider.equals(destroyPlan.rpcStatusProvider)) {
            return false;
        }
        if (!this.eventsStatusProvider.equals(destroyPlan.eventsStatusProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier polynomial in field order; with all six fields hashing to 1 the running
        // value goes 1, 32, 993, 30784, 954305 and ends at 29583456.
        return this.eventsStatusProvider.hashCode() + ((this.rpcStatusProvider.hashCode() + ((this.closeResources.hashCode() + ((this.stopNotification.hashCode() + ((this.closeServerSocketsFast.hashCode() + (this.unregisterUserUnlockedReceiver.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Values are copied to locals and appended in field order, each printed through its own
        // toString.
        kotlin.jvm.functions.Function0 runtimeCleanupTask = this.unregisterUserUnlockedReceiver;
        kotlin.jvm.functions.Function0 vpnServiceSupplier = this.closeServerSocketsFast;
        kotlin.jvm.functions.Function0 runtimeCleanupTask2 = this.stopNotification;
        Object vpnConnector = this.closeResources;
        kotlin.jvm.functions.Function0 vpnServiceSupplier2 = this.rpcStatusProvider;
        kotlin.jvm.functions.Function0 vpnServiceSupplier3 = this.eventsStatusProvider;
        StringBuilder sb = new StringBuilder();
        sb.append("DestroyPlan(unregisterUserUnlockedReceiver=");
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
