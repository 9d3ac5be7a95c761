package com.lanlevio.basevpn.vpn.internal.service;

import app.alwayson.MappingFunction;
import app.vpn.protocol.VpnLogger;
import app.vpn2.NotificationManager;

/**
 * Does not override equals, so instances compare by identity.
 */
public final class ServiceLifecycleDependencies {
    /**
     * logger, notificationManager and scope are passed to P3.k_2.f with their names. The supplier
     * and resources are stored as given.
     */
    public ServiceLifecycleDependencies(VpnLogger vpnLogger, NotificationManager vpnNotificationManager, kotlinx.coroutines.CoroutineScope serviceScopeVar, VpnServiceSupplier baseVpnServiceSupplier, MappingFunction callStateOrchestratorHandle) {
        P3.k_2.f(vpnLogger, "logger");
        P3.k_2.f(vpnNotificationManager, "notificationManager");
        P3.k_2.f(serviceScopeVar, "scope");
        this.logger = vpnLogger;
        this.notificationManager = vpnNotificationManager;
        this.scope = serviceScopeVar;
        this.ensureAlwaysOnCoordinator = baseVpnServiceSupplier;
        this.resources = callStateOrchestratorHandle;
    }

    public final VpnServiceSupplier ensureAlwaysOnCoordinator;

    public final NotificationManager notificationManager;

    public final MappingFunction resources;

    public final VpnLogger logger;

    public final kotlinx.coroutines.CoroutineScope scope;
}
