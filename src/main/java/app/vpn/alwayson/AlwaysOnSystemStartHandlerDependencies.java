/*
 * Bundles thirteen collaborators into one immutable value: a logger, snapshot and state stores,
 * system queries, a direct-boot readiness check, a start policy, the unlock-receiver registrar, a
 * command dispatcher and several function values. The fields are public and final, so a consumer
 * reads them directly. equals, hashCode and toString treat the bundle as a value that is equal
 * only when every collaborator is equal.
 */
package app.vpn.alwayson;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import app.alwayson.AlwaysOnStateStore;
import app.statesync.SyncAdapter;
import app.vpn.VpnCommandDispatcher;
import policy.SystemStartPolicy;

import com.lanlevio.basevpn.vpn.internal.service.ReadyCheck;

public final class AlwaysOnSystemStartHandlerDependencies {
    public final Logger logger;
    public final SnapshotFacade snapshotFacade;
    public final AlwaysOnStateStore entitlementStore;
    public final SystemAlwaysOnQueries systemAlwaysOnQueries;
    public final SyncAdapter configStore;
    public final ReadyCheck directBootStateProvider;
    public final SystemStartPolicy systemStartDecisionPolicy;
    public final UserUnlockReceiverRegistrar userUnlockReceiverRegistrar;
    /**
     * Raw Function1 and Function0 types fix only the arity, so argument and result types are
     * checked only where a caller casts them.
     */
    public final kotlin.jvm.functions.Function1 prepareStartOperation;
    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;
    public final StartVpnReference startVpnFromRawConfig;
    public final VpnCommandDispatcher onUserUnlocked;
    public final kotlin.jvm.functions.Function0<Boolean> isDestroying;

    /**
     * Only directBootStateProvider is null-checked here, and every other argument is stored as
     * given. equals and hashCode call methods on every field, so a null in any of the others makes
     * those calls throw NullPointerException.
     */
    public AlwaysOnSystemStartHandlerDependencies(
            final Logger logger,
            final SnapshotFacade snapshotFacade,
            final AlwaysOnStateStore serviceDelegate,
            final SystemAlwaysOnQueries serviceDelegate2,
            final SyncAdapter configStore,
            final ReadyCheck directBootStateProvider,
            final SystemStartPolicy systemStartDecisionPolicy,
            final UserUnlockReceiverRegistrar userUnlockReceiverRegistrar,
            final kotlin.jvm.functions.Function1 vpnServiceFunction,
            final kotlin.jvm.functions.Function0 runtimeCleanupTask,
            final StartVpnReference startVpnFromRawConfig,
            final VpnCommandDispatcher onUserUnlocked,
            final kotlin.jvm.functions.Function0 runtimeCleanupTask2
    ) {
        Intrinsics.checkNotNullParameter(directBootStateProvider, "directBootStateProvider");
        this.logger = logger;
        this.snapshotFacade = snapshotFacade;
        // Parameter names differ from the fields: serviceDelegate fills entitlementStore and
        // serviceDelegate2 fills systemAlwaysOnQueries, so callers must keep this positional
        // order.
        this.entitlementStore = serviceDelegate;
        this.systemAlwaysOnQueries = serviceDelegate2;
        this.configStore = configStore;
        this.directBootStateProvider = directBootStateProvider;
        this.systemStartDecisionPolicy = systemStartDecisionPolicy;
        this.userUnlockReceiverRegistrar = userUnlockReceiverRegistrar;
        // vpnServiceFunction becomes prepareStartOperation.
        this.prepareStartOperation = vpnServiceFunction;
        // The same applies to the two kotlin.jvm.functions.Function0 arguments. The first becomes
        // ensureIpcIsRunning and the last becomes isDestroying.
        this.ensureIpcIsRunning = runtimeCleanupTask;
        this.startVpnFromRawConfig = startVpnFromRawConfig;
        this.onUserUnlocked = onUserUnlocked;
        this.isDestroying = runtimeCleanupTask2;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch.
     * directBootStateProvider goes through Intrinsics.areEqual, which tolerates null on either
     * side. Each of the rest calls equals on this instance's field, so function values are equal
     * exactly when their own equals says so.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlwaysOnSystemStartHandlerDependencies)) {
            return false;
        }
        final AlwaysOnSystemStartHandlerDependencies other = (AlwaysOnSystemStartHandlerDependencies) obj;
        if (!this.logger.equals(other.logger)) {
            return false;
        }
        if (!this.snapshotFacade.equals(other.snapshotFacade)) {
            return false;
        }
        if (!this.entitlementStore.equals(other.entitlementStore)) {
            return false;
        }
        if (!this.systemAlwaysOnQueries.equals(other.systemAlwaysOnQueries)) {
            return false;
        }
        if (!this.configStore.equals(other.configStore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directBootStateProvider, other.directBootStateProvider)) {
            return false;
        }
        if (!this.systemStartDecisionPolicy.equals(other.systemStartDecisionPolicy)) {
            return false;
        }
        if (!this.userUnlockReceiverRegistrar.equals(other.userUnlockReceiverRegistrar)) {
            return false;
        }
        if (!this.prepareStartOperation.equals(other.prepareStartOperation)) {
            return false;
        }
        if (!this.ensureIpcIsRunning.equals(other.ensureIpcIsRunning)) {
            return false;
        }
        if (!this.startVpnFromRawConfig.equals(other.startVpnFromRawConfig)) {
            return false;
        }
        if (!this.onUserUnlocked.equals(other.onUserUnlocked)) {
            return false;
        }
        if (!this.isDestroying.equals(other.isDestroying)) {
            return false;
        }
        return true;
    }

    /**
     * Horner-style fold with multiplier 31 over the same thirteen fields in the order equals uses,
     * wrapping silently on int overflow. With fields h1 to h13 it yields ((h1*31 + h2)*31 +
     * ...)*31 + h13: the last field, isDestroying, is added without a final multiply. Equal
     * bundles therefore always hash alike.
     */
    @Override
    public final int hashCode() {
        int result = this.logger.hashCode() * 31;
        result = (this.snapshotFacade.hashCode() + result) * 31;
        result = (this.entitlementStore.hashCode() + result) * 31;
        result = (this.systemAlwaysOnQueries.hashCode() + result) * 31;
        result = (this.configStore.hashCode() + result) * 31;
        result = (this.directBootStateProvider.hashCode() + result) * 31;
        result = (this.systemStartDecisionPolicy.hashCode() + result) * 31;
        result = (this.userUnlockReceiverRegistrar.hashCode() + result) * 31;
        result = (this.prepareStartOperation.hashCode() + result) * 31;
        result = (this.ensureIpcIsRunning.hashCode() + result) * 31;
        result = (this.startVpnFromRawConfig.hashCode() + result) * 31;
        result = (this.onUserUnlocked.hashCode() + result) * 31;
        return this.isDestroying.hashCode() + result;
    }

    /**
     * Prints each value under its field name, so the labels are entitlementStore and
     * systemAlwaysOnQueries rather than the constructor's parameter names.
     */
    @Override
    public final String toString() {
        return "AlwaysOnSystemStartHandlerDependencies(logger=" + this.logger + ", snapshotFacade=" + this.snapshotFacade
                + ", entitlementStore=" + this.entitlementStore + ", systemAlwaysOnQueries=" + this.systemAlwaysOnQueries
                + ", configStore=" + this.configStore + ", directBootStateProvider=" + this.directBootStateProvider
                + ", systemStartDecisionPolicy=" + this.systemStartDecisionPolicy + ", userUnlockReceiverRegistrar="
                + this.userUnlockReceiverRegistrar + ", prepareStartOperation=" + this.prepareStartOperation
                + ", ensureIpcIsRunning=" + this.ensureIpcIsRunning + ", startVpnFromRawConfig="
                + this.startVpnFromRawConfig + ", onUserUnlocked=" + this.onUserUnlocked + ", isDestroying="
                + this.isDestroying + ")";
    }
}
