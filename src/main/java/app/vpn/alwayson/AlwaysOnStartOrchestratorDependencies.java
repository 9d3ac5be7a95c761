/*
 * Groups eight collaborators into one immutable value, a narrower set than
 * AlwaysOnCoordinatorDependencies. It leaves out the config store, the direct-boot check, the
 * unlock registrar and several function fields, and adds a SnapshotFacade and a StartVpnReference.
 * Fields are assigned once, and equals, hashCode and toString walk all eight in the same order.
 */
package app.vpn.alwayson;

import app.alwayson.AlwaysOnStateStore;
import logging.Logger;

public final class AlwaysOnStartOrchestratorDependencies {
    public final AlwaysOnStateStore entitlementStore;
    /**
     * ensureIpcIsRunning and prepareStartOperation use raw function types, so their results need a
     * cast where they are called; isDestroying alone declares a Boolean result.
     */
    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;
    public final kotlin.jvm.functions.Function0<Boolean> isDestroying;
    public final Logger logger;
    public final SnapshotFacade snapshotFacade;
    public final kotlin.jvm.functions.Function1 prepareStartOperation;
    public final StartVpnReference startVpnFromRawConfig;
    public final SystemAlwaysOnQueries systemAlwaysOnQueries;

    public AlwaysOnStartOrchestratorDependencies(
            Logger logger,
            SnapshotFacade snapshotFacade,
            AlwaysOnStateStore entitlementStore,
            SystemAlwaysOnQueries systemAlwaysOnQueries,
            kotlin.jvm.functions.Function1 prepareStartOperation,
            kotlin.jvm.functions.Function0 ensureIpcIsRunning,
            StartVpnReference startVpnFromRawConfig,
            kotlin.jvm.functions.Function0 isDestroying
    ) {
        // No argument is null-checked, yet equals and hashCode call methods on every field, so all
        // eight must be non-null for those methods to work.
        this.logger = logger;
        this.snapshotFacade = snapshotFacade;
        this.entitlementStore = entitlementStore;
        this.systemAlwaysOnQueries = systemAlwaysOnQueries;
        this.prepareStartOperation = prepareStartOperation;
        this.ensureIpcIsRunning = ensureIpcIsRunning;
        this.startVpnFromRawConfig = startVpnFromRawConfig;
        this.isDestroying = isDestroying;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlwaysOnStartOrchestratorDependencies)) return false;
        AlwaysOnStartOrchestratorDependencies that = (AlwaysOnStartOrchestratorDependencies) other;
        // Compares fields in constructor order and stops at the first unequal one.
        return this.logger.equals(that.logger)
                && this.snapshotFacade.equals(that.snapshotFacade)
                && this.entitlementStore.equals(that.entitlementStore)
                && this.systemAlwaysOnQueries.equals(that.systemAlwaysOnQueries)
                && this.prepareStartOperation.equals(that.prepareStartOperation)
                && this.ensureIpcIsRunning.equals(that.ensureIpcIsRunning)
                && this.startVpnFromRawConfig.equals(that.startVpnFromRawConfig)
                && this.isDestroying.equals(that.isDestroying);
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 fold in the same order as equals. If logger hashes to 3 and
        // snapshotFacade to 5, the running result after the second step is 31 * 3 + 5 = 98, and
        // later steps wrap on int overflow.
        int result = this.logger.hashCode();
        result = 31 * result + this.snapshotFacade.hashCode();
        result = 31 * result + this.entitlementStore.hashCode();
        result = 31 * result + this.systemAlwaysOnQueries.hashCode();
        result = 31 * result + this.prepareStartOperation.hashCode();
        result = 31 * result + this.ensureIpcIsRunning.hashCode();
        result = 31 * result + this.startVpnFromRawConfig.hashCode();
        result = 31 * result + this.isDestroying.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists all eight fields by name in constructor order.
        return "AlwaysOnStartOrchestratorDependencies(logger=" + this.logger
                + ", snapshotFacade=" + this.snapshotFacade
                + ", entitlementStore=" + this.entitlementStore
                + ", systemAlwaysOnQueries=" + this.systemAlwaysOnQueries
                + ", prepareStartOperation=" + this.prepareStartOperation
                + ", ensureIpcIsRunning=" + this.ensureIpcIsRunning
                + ", startVpnFromRawConfig=" + this.startVpnFromRawConfig
                + ", isDestroying=" + this.isDestroying + ")";
    }
}
