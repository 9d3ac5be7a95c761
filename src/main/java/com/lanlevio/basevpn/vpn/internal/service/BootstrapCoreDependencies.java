/*
 * Groups the logger, notifier, connection state manager, disconnect use case and one no-argument
 * supplier into an immutable value with field-by-field equals, hashCode and toString.
 * BootstrapDependencies2 combines it with a lifecycle group and a runtime group.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.vpn2.VpnNotifier;

import app.connection.ConnectionStateManager;
import logging.Logger;
import flow.connection.FlowDisconnector;

public final class BootstrapCoreDependencies {
    public BootstrapCoreDependencies(Logger logger, VpnNotifier vpnNotificationManager, ConnectionStateManager connectionStateManager, FlowDisconnector disconnectUseCase, kotlin.jvm.functions.Function0 baseVpnServiceSupplier) {
        // The four typed arguments go through P3.k_2.f with their field names, notificationManager
        // included, although its parameter is named vpnNotificationManager; the supplier is stored
        // without that call.
        P3.k_2.f(logger, "logger");
        P3.k_2.f(vpnNotificationManager, "notificationManager");
        P3.k_2.f(connectionStateManager, "connectionStateManager");
        P3.k_2.f(disconnectUseCase, "disconnectUseCase");
        this.logger = logger;
        this.notificationManager = vpnNotificationManager;
        this.connectionStateManager = connectionStateManager;
        this.disconnectUseCase = disconnectUseCase;
        // The parameter baseVpnServiceSupplier lands in the field ensureAlwaysOnCoordinator. The
        // supplier is kept, not invoked, so nothing it returns is computed at construction time.
        this.ensureAlwaysOnCoordinator = baseVpnServiceSupplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BootstrapCoreDependencies)) {
            return false;
        }
        BootstrapCoreDependencies bootstrapCoreDependencies = (BootstrapCoreDependencies) obj;
        // The four typed fields are compared through P3.k_2.a, and the supplier through its own
        // equals, which for a function value without an override means identity.
        return P3.k_2.a(this.logger, bootstrapCoreDependencies.logger) && P3.k_2.a(this.notificationManager, bootstrapCoreDependencies.notificationManager) && P3.k_2.a(this.connectionStateManager, bootstrapCoreDependencies.connectionStateManager) && P3.k_2.a(this.disconnectUseCase, bootstrapCoreDependencies.disconnectUseCase) && this.ensureAlwaysOnCoordinator.equals(bootstrapCoreDependencies.ensureAlwaysOnCoordinator);
    }

    @Override
    public final int hashCode() {
        // Hashes in the same field order as equals, multiplying by 31 before each addition, so
        // equal holders give equal hashes.
        return (((((((this.logger.hashCode() * 31) + this.notificationManager.hashCode()) * 31) + this.connectionStateManager.hashCode()) * 31) + this.disconnectUseCase.hashCode()) * 31) + this.ensureAlwaysOnCoordinator.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseVpnServiceBootstrapCoreDependencies(logger=" + this.logger + ", notificationManager=" + this.notificationManager + ", connectionStateManager=" + this.connectionStateManager + ", disconnectUseCase=" + this.disconnectUseCase + ", ensureAlwaysOnCoordinator=" + this.ensureAlwaysOnCoordinator + ")";
    }

    /**
     * Called by readers whenever they need its result; it is never called here.
     */
    public final kotlin.jvm.functions.Function0 ensureAlwaysOnCoordinator;

    public final VpnNotifier notificationManager;

    public final FlowDisconnector disconnectUseCase;

    public final ConnectionStateManager connectionStateManager;

    public final Logger logger;
}
