/*
 * Bundles the logger, notifier, coroutine scope, a supplier and a mapping function for the service
 * lifecycle code. Unlike the neighbouring holders it defines no equals, hashCode or toString, so
 * instances compare by identity.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.vpn2.VpnNotifier;
import logging.Logger;

import app.alwayson.MappingFunction;

public final class ServiceLifecycleDependencies {
    public ServiceLifecycleDependencies(Logger vpnLogger, VpnNotifier vpnNotificationManager, kotlinx.coroutines.CoroutineScope serviceScopeVar, kotlin.jvm.functions.Function0 baseVpnServiceSupplier, MappingFunction callStateOrchestratorHandle) {
        // Only the first three arguments pass through P3.k_2.f; the supplier and the mapping
        // function are stored without it.
        P3.k_2.f(vpnLogger, "logger");
        P3.k_2.f(vpnNotificationManager, "notificationManager");
        P3.k_2.f(serviceScopeVar, "scope");
        this.logger = vpnLogger;
        this.notificationManager = vpnNotificationManager;
        this.scope = serviceScopeVar;
        // The supplier is stored as ensureAlwaysOnCoordinator and the mapping function as
        // resources, so field names differ from parameter names.
        this.ensureAlwaysOnCoordinator = baseVpnServiceSupplier;
        this.resources = callStateOrchestratorHandle;
    }

    public final kotlin.jvm.functions.Function0 ensureAlwaysOnCoordinator;

    public final VpnNotifier notificationManager;

    public final MappingFunction resources;

    public final Logger logger;

    public final kotlinx.coroutines.CoroutineScope scope;
}
