/*
 * Collects what the stop coordinator VpnStopper is built from: logger, connection state manager,
 * disconnect use case and four function hooks. Two hooks ensure the always-on coordinator and an
 * active service, and two report whether the service is being destroyed or the controller is
 * ready. The value is immutable once built, and equals, hashCode and toString cover all seven
 * fields in declaration order.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import logging.Logger;
import app.connection.ConnectionStateManager;

import flow.connection.FlowDisconnector;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Construction-time dependencies of the stop coordinator {@link VpnStopper}.
 */
public final class StopCoordinatorDependencies {

    /** Logger used for stop workflow diagnostics. */
    @NotNull public final Logger logger;

    /** Service connection state manager. */
    @NotNull public final ConnectionStateManager connectionStateManager;

    /** Disconnect use case. */
    @NotNull public final FlowDisconnector disconnectUseCase;

    /** Ensures the always-on coordinator. */
    public final @NotNull kotlin.jvm.functions.Function0 ensureAlwaysOnCoordinator;

    /** Ensures the service is active. */
    public final @NotNull kotlin.jvm.functions.Function1 ensureServiceActive;

    /** Whether the service is being destroyed. */
    public final @NotNull kotlin.jvm.functions.Function0 isDestroying;

    /** Whether the controller is ready. */
    public final @NotNull kotlin.jvm.functions.Function0 isControllerReady;

    /**
     * Only the three object arguments are null-checked; the four functions are stored unchecked.
     */
    public StopCoordinatorDependencies(
            @NotNull Logger logger,
            @NotNull ConnectionStateManager connectionStateManager,
            @NotNull FlowDisconnector disconnectUseCase,
            @NotNull kotlin.jvm.functions.Function0 ensureAlwaysOnCoordinator,
            @NotNull kotlin.jvm.functions.Function1 ensureServiceActive,
            @NotNull kotlin.jvm.functions.Function0 isDestroying,
            @NotNull kotlin.jvm.functions.Function0 isControllerReady
    ) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(connectionStateManager, "connectionStateManager");
        Intrinsics.checkNotNullParameter(disconnectUseCase, "disconnectUseCase");
        this.logger = logger;
        this.connectionStateManager = connectionStateManager;
        this.disconnectUseCase = disconnectUseCase;
        this.ensureAlwaysOnCoordinator = ensureAlwaysOnCoordinator;
        this.ensureServiceActive = ensureServiceActive;
        this.isDestroying = isDestroying;
        this.isControllerReady = isControllerReady;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopCoordinatorDependencies)) {
            return false;
        }
        StopCoordinatorDependencies that = (StopCoordinatorDependencies) other;
        // Object fields compare with Intrinsics.areEqual. The function fields compare through
        // their own equals, so bundles built from separately created functions are equal only if
        // those functions' equals says so.
        if (!Intrinsics.areEqual(logger, that.logger)) {
            return false;
        }
        if (!Intrinsics.areEqual(connectionStateManager, that.connectionStateManager)) {
            return false;
        }
        if (!Intrinsics.areEqual(disconnectUseCase, that.disconnectUseCase)) {
            return false;
        }
        if (!ensureAlwaysOnCoordinator.equals(that.ensureAlwaysOnCoordinator)) {
            return false;
        }
        if (!ensureServiceActive.equals(that.ensureServiceActive)) {
            return false;
        }
        if (!isDestroying.equals(that.isDestroying)) {
            return false;
        }
        if (!isControllerReady.equals(that.isControllerReady)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: hashes 1, 0, 0, 0, 0, 0 and 5 give 31 to the sixth power plus 5, that is
        // 887503681 + 5 = 887503686, which still fits in an int.
        int result = logger.hashCode() * 31;
        result = (connectionStateManager.hashCode() + result) * 31;
        result = (disconnectUseCase.hashCode() + result) * 31;
        result = (ensureAlwaysOnCoordinator.hashCode() + result) * 31;
        result = (ensureServiceActive.hashCode() + result) * 31;
        result = (isDestroying.hashCode() + result) * 31;
        return isControllerReady.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label ServiceStopCoordinatorDependencies differs from the class name.
        return "ServiceStopCoordinatorDependencies(logger=" + logger + ", connectionStateManager=" + connectionStateManager
                + ", disconnectUseCase=" + disconnectUseCase + ", ensureAlwaysOnCoordinator=" + ensureAlwaysOnCoordinator
                + ", ensureServiceActive=" + ensureServiceActive
                + ", isDestroying=" + isDestroying + ", isControllerReady=" + isControllerReady + ")";
    }
}
