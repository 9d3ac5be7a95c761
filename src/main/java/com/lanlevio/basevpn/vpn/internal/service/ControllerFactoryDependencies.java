/*
 * Bundles the fourteen values the service controller factory needs: dispatchers, logger, notifier,
 * connection state manager, clock, base scope, observability, a command dispatcher and six
 * function values. Once built it is immutable. equals, hashCode and toString cover every field in
 * declaration order, so two bundles are equal only when all fourteen match.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.vpn2.VpnNotifier;
import com.lanlevio.basevpn.vpn.internal.utils.LibDispatchers;
import app.runtime.Clock;

import app.connection.ConnectionStateManager;
import logging.Logger;
import app.observability.Observability;
import app.vpn.VpnCommandDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Dependencies of the base VPN service controller factory.
 */
public final class ControllerFactoryDependencies {

    /** Coroutine dispatchers. */
    @NotNull public final LibDispatchers dispatchers;
    /** Logger used by the controller implementation. */
    @NotNull public final Logger logger;
    /** Manager for VPN notifications. */
    @NotNull public final VpnNotifier notificationManager;
    /** Connection state manager of the service runtime. */
    @NotNull public final ConnectionStateManager connectionStateManager;
    /** Warm-up of the allowed applications. */
    public final @NotNull VpnCommandDispatcher warmUpAllowedApplications;
    /** Starts the VPN connection. */
    public final @NotNull kotlin.jvm.functions.Function1 startVpnConnection;
    /** Stops the VPN connection. */
    public final @NotNull kotlin.jvm.functions.Function1 stopVpnConnection;
    /** Prepares a disconnect for a given reason. */
    public final @NotNull kotlin.jvm.functions.Function1 prepareDisconnectWithReason;
    /** Clock source. */
    @NotNull public final Clock clock;
    /**
     * Carries no documentation of its own; like isUiBound, it is a no-argument function stored
     * unchecked and, within this class, used only by equals, hashCode and toString.
     */
    public final @NotNull kotlin.jvm.functions.Function0 stopSelf;
    /**
     * Its return value is not interpreted anywhere in this class.
     */
    public final @NotNull kotlin.jvm.functions.Function0 isUiBound;
    /** Base scope used by the controller. */
    @NotNull public final CoroutineScope baseScope;
    /** Observability facade. */
    @NotNull public final Observability observability;
    /** Notifies IPC clients of state changes. */
    @NotNull public final kotlin.jvm.functions.Function3 notifyIpcState;

/**
 * Seven arguments are null-checked: dispatchers, logger, notifier, connection state manager,
 * clock, base scope and observability. The command dispatcher and the six function values are
 * stored without a check, relying only on their annotations.
 */
public ControllerFactoryDependencies(
    @NotNull LibDispatchers dispatchers,
    @NotNull Logger logger,
    @NotNull VpnNotifier notificationManager,
    @NotNull ConnectionStateManager connectionStateManager,
    @NotNull VpnCommandDispatcher warmUpAllowedApplications,
    @NotNull kotlin.jvm.functions.Function1 startVpnConnection,
    @NotNull kotlin.jvm.functions.Function1 stopVpnConnection,
    @NotNull kotlin.jvm.functions.Function1 prepareDisconnectWithReason,
    @NotNull Clock clock,
    @NotNull kotlin.jvm.functions.Function0 stopSelf,
    @NotNull kotlin.jvm.functions.Function0 isUiBound,
    @NotNull CoroutineScope baseScope,
    @NotNull Observability observability,
    @NotNull kotlin.jvm.functions.Function3 notifyIpcState
) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(connectionStateManager, "connectionStateManager");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(baseScope, "baseScope");
        Intrinsics.checkNotNullParameter(observability, "observability");
    // Each assignment stores the caller's reference, so the bundle shares these objects with
    // whoever built it.
    this.dispatchers = dispatchers;
    this.logger = logger;
    this.notificationManager = notificationManager;
    this.connectionStateManager = connectionStateManager;
    this.warmUpAllowedApplications = warmUpAllowedApplications;
    this.startVpnConnection = startVpnConnection;
    this.stopVpnConnection = stopVpnConnection;
    this.prepareDisconnectWithReason = prepareDisconnectWithReason;
    this.clock = clock;
    this.stopSelf = stopSelf;
    this.isUiBound = isUiBound;
    this.baseScope = baseScope;
    this.observability = observability;
    this.notifyIpcState = notifyIpcState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControllerFactoryDependencies)) {
            return false;
        }
        ControllerFactoryDependencies that = (ControllerFactoryDependencies) other;
        // The seven checked fields compare with Intrinsics.areEqual; the command dispatcher and
        // the function values compare through their own equals. The first mismatch ends the check.
        if (!Intrinsics.areEqual(dispatchers, that.dispatchers)) {
            return false;
        }
        if (!Intrinsics.areEqual(logger, that.logger)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationManager, that.notificationManager)) {
            return false;
        }
        if (!Intrinsics.areEqual(connectionStateManager, that.connectionStateManager)) {
            return false;
        }
        if (!warmUpAllowedApplications.equals(that.warmUpAllowedApplications)) {
            return false;
        }
        if (!startVpnConnection.equals(that.startVpnConnection)) {
            return false;
        }
        if (!stopVpnConnection.equals(that.stopVpnConnection)) {
            return false;
        }
        if (!prepareDisconnectWithReason.equals(that.prepareDisconnectWithReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(clock, that.clock)) {
            return false;
        }
        if (!stopSelf.equals(that.stopSelf)) {
            return false;
        }
        if (!isUiBound.equals(that.isUiBound)) {
            return false;
        }
        if (!Intrinsics.areEqual(baseScope, that.baseScope)) {
            return false;
        }
        if (!Intrinsics.areEqual(observability, that.observability)) {
            return false;
        }
        if (!notifyIpcState.equals(that.notifyIpcState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fourteen add-then-multiply-by-31 steps in field order; for example, hashes 1, 0 and 2
        // for dispatchers, logger and notifier give ((1*31 + 0)*31 + 2)*31 = 29853 before the
        // connection state manager is added.
        int result = dispatchers.hashCode() * 31;
        result = (logger.hashCode() + result) * 31;
        result = (notificationManager.hashCode() + result) * 31;
        result = (connectionStateManager.hashCode() + result) * 31;
        result = (warmUpAllowedApplications.hashCode() + result) * 31;
        result = (startVpnConnection.hashCode() + result) * 31;
        result = (stopVpnConnection.hashCode() + result) * 31;
        result = (prepareDisconnectWithReason.hashCode() + result) * 31;
        result = (clock.hashCode() + result) * 31;
        result = (stopSelf.hashCode() + result) * 31;
        result = (isUiBound.hashCode() + result) * 31;
        result = (baseScope.hashCode() + result) * 31;
        result = (observability.hashCode() + result) * 31;
        // notifyIpcState is added last with no final multiply; reordering fields changes every
        // hash.
        return notifyIpcState.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label is BaseVpnServiceControllerFactoryDependencies, not the class name, so
        // a search of logs by class name will not match it.
        return "BaseVpnServiceControllerFactoryDependencies(dispatchers=" + dispatchers + ", logger=" + logger
                + ", notificationManager=" + notificationManager + ", connectionStateManager=" + connectionStateManager
                + ", warmUpAllowedApplications=" + warmUpAllowedApplications
                + ", startVpnConnection=" + startVpnConnection + ", stopVpnConnection=" + stopVpnConnection
                + ", prepareDisconnectWithReason=" + prepareDisconnectWithReason
                + ", clock=" + clock + ", stopSelf=" + stopSelf + ", isUiBound=" + isUiBound + ", baseScope=" + baseScope
                + ", observability=" + observability
                + ", notifyIpcState=" + notifyIpcState + ")";
    }
}
