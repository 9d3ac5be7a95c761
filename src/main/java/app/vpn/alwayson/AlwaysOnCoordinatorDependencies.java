/*
 * Bundles fourteen collaborators a coordinator needs into one immutable value: a logger, a config
 * store, an entitlement store, system always-on queries, a direct-boot readiness check, an unlock
 * receiver registrar, and a set of function objects plus one plain Object for the start path.
 * Every field is public and final and is assigned once in the constructor. equals, hashCode and
 * toString all walk the same fourteen fields in the same order, so a new field has to be added to
 * the constructor and to all three methods together.
 */
package app.vpn.alwayson;

import com.lanlevio.basevpn.vpn.internal.service.ReadyCheck;
import kotlin.jvm.internal.Intrinsics;
import app.alwayson.AlwaysOnStateStore;
import logging.Logger;
import app.statesync.SyncAdapter;

public final class AlwaysOnCoordinatorDependencies {
    /**
     * The function-typed fields use raw Function0 or Function1 types, so callers must cast their
     * results; isDestroying is the only one declared to return Boolean.
     */
    public final kotlin.jvm.functions.Function1 canStartAlwaysOnBeforeUserUnlock;
    public final SyncAdapter configStore;
    /**
     * connect is typed as plain Object, so its equality and hash come from whatever its runtime
     * class defines.
     */
    public final Object connect;
    public final ReadyCheck directBootStateProvider;
    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;
    public final kotlin.jvm.functions.Function1 ensureServiceActive;
    public final AlwaysOnStateStore entitlementStore;
    public final kotlin.jvm.functions.Function0<Boolean> isDestroying;
    public final Logger logger;
    public final kotlin.jvm.functions.Function0 notifyIpcStateSnapshot;
    public final kotlin.jvm.functions.Function1 prepareStartOperation;
    public final SystemAlwaysOnQueries systemAlwaysOnQueries;
    public final UserUnlockReceiverRegistrar userUnlockReceiverRegistrar;
    public final kotlin.jvm.functions.Function1 wrapConfig;

    public AlwaysOnCoordinatorDependencies(
            Logger logger,
            SyncAdapter configStore,
            AlwaysOnStateStore entitlementStore,
            SystemAlwaysOnQueries systemAlwaysOnQueries,
            ReadyCheck directBootStateProvider,
            UserUnlockReceiverRegistrar userUnlockReceiverRegistrar,
            kotlin.jvm.functions.Function1 canStartAlwaysOnBeforeUserUnlock,
            kotlin.jvm.functions.Function1 wrapConfig,
            Object connect,
            kotlin.jvm.functions.Function1 prepareStartOperation,
            kotlin.jvm.functions.Function0 ensureIpcIsRunning,
            kotlin.jvm.functions.Function0 notifyIpcStateSnapshot,
            kotlin.jvm.functions.Function0 isDestroying,
            kotlin.jvm.functions.Function1 ensureServiceActive
    ) {
        // Only directBootStateProvider is checked for null. The other thirteen arguments are
        // stored as given, but equals and hashCode call methods on them directly, so callers must
        // pass non-null values or those two methods throw NullPointerException.
        Intrinsics.checkNotNullParameter(directBootStateProvider, "directBootStateProvider");

        this.logger = logger;
        this.configStore = configStore;
        this.entitlementStore = entitlementStore;
        this.systemAlwaysOnQueries = systemAlwaysOnQueries;
        this.directBootStateProvider = directBootStateProvider;
        this.userUnlockReceiverRegistrar = userUnlockReceiverRegistrar;
        this.canStartAlwaysOnBeforeUserUnlock = canStartAlwaysOnBeforeUserUnlock;
        this.wrapConfig = wrapConfig;
        this.connect = connect;
        this.prepareStartOperation = prepareStartOperation;
        this.ensureIpcIsRunning = ensureIpcIsRunning;
        this.notifyIpcStateSnapshot = notifyIpcStateSnapshot;
        this.isDestroying = isDestroying;
        this.ensureServiceActive = ensureServiceActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlwaysOnCoordinatorDependencies)) {
            return false;
        }

        AlwaysOnCoordinatorDependencies that = (AlwaysOnCoordinatorDependencies) other;

        // Fields are compared in constructor order, and the && chain stops at the first mismatch.
        // Function objects compare with their own equals, so two holders match only when they hold
        // equal function instances, not just functions that behave alike.
        return this.logger.equals(that.logger) &&
                this.configStore.equals(that.configStore) &&
                this.entitlementStore.equals(that.entitlementStore) &&
                this.systemAlwaysOnQueries.equals(that.systemAlwaysOnQueries) &&
                Intrinsics.areEqual(this.directBootStateProvider, that.directBootStateProvider) &&
                this.userUnlockReceiverRegistrar.equals(that.userUnlockReceiverRegistrar) &&
                this.canStartAlwaysOnBeforeUserUnlock.equals(that.canStartAlwaysOnBeforeUserUnlock) &&
                this.wrapConfig.equals(that.wrapConfig) &&
                this.connect.equals(that.connect) &&
                this.prepareStartOperation.equals(that.prepareStartOperation) &&
                this.ensureIpcIsRunning.equals(that.ensureIpcIsRunning) &&
                this.notifyIpcStateSnapshot.equals(that.notifyIpcStateSnapshot) &&
                this.isDestroying.equals(that.isDestroying) &&
                this.ensureServiceActive.equals(that.ensureServiceActive);
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash with the usual multiply-by-31 step, in the same order as equals,
        // and int overflow simply wraps. For example, if logger hashes to 1 and configStore to 2,
        // the running result after two fields is 31 * 1 + 2 = 33.
        int result = logger.hashCode();
        result = 31 * result + configStore.hashCode();
        result = 31 * result + entitlementStore.hashCode();
        result = 31 * result + systemAlwaysOnQueries.hashCode();
        result = 31 * result + directBootStateProvider.hashCode();
        result = 31 * result + userUnlockReceiverRegistrar.hashCode();
        result = 31 * result + canStartAlwaysOnBeforeUserUnlock.hashCode();
        result = 31 * result + wrapConfig.hashCode();
        result = 31 * result + connect.hashCode();
        result = 31 * result + prepareStartOperation.hashCode();
        result = 31 * result + ensureIpcIsRunning.hashCode();
        result = 31 * result + notifyIpcStateSnapshot.hashCode();
        result = 31 * result + isDestroying.hashCode();
        result = 31 * result + ensureServiceActive.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field by name in constructor order, using each object's own toString, so
        // function fields appear as whatever their classes produce.
        return "AlwaysOnCoordinatorDependencies(logger=" + this.logger +
                ", configStore=" + this.configStore +
                ", entitlementStore=" + this.entitlementStore +
                ", systemAlwaysOnQueries=" + this.systemAlwaysOnQueries +
                ", directBootStateProvider=" + this.directBootStateProvider +
                ", userUnlockReceiverRegistrar=" + this.userUnlockReceiverRegistrar +
                ", canStartAlwaysOnBeforeUserUnlock=" + this.canStartAlwaysOnBeforeUserUnlock +
                ", wrapConfig=" + this.wrapConfig +
                ", connect=" + this.connect +
                ", prepareStartOperation=" + this.prepareStartOperation +
                ", ensureIpcIsRunning=" + this.ensureIpcIsRunning +
                ", notifyIpcStateSnapshot=" + this.notifyIpcStateSnapshot +
                ", isDestroying=" + this.isDestroying +
                ", ensureServiceActive=" + this.ensureServiceActive + ")";
    }
}
