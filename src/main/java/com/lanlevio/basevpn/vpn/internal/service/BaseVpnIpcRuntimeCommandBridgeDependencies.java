/*
 * Immutable value of a logger, two untyped Object handles stored as startVpn and stopVpn, and a
 * Function0 stored as readCurrentState, with field-by-field equality; CommandBridgeContext wraps
 * one of these.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import logging.Logger;

public final class BaseVpnIpcRuntimeCommandBridgeDependencies {
    public final Logger logger;
    /**
     * Typed as Object, so any value is accepted and users must cast; the constructor maps
     * forwardCoordinatorCallContinuation here and stopVpnContinuation to stopVpn by position.
     */
    public final Object startVpn;
    public final Object stopVpn;
    public final kotlin.jvm.functions.Function0 readCurrentState;

    /**
     * No argument is null-checked, yet equals and hashCode call methods on all four fields, so a
     * null field makes them throw.
     */
    public BaseVpnIpcRuntimeCommandBridgeDependencies(Logger logger, Object forwardCoordinatorCallContinuation, Object stopVpnContinuation, kotlin.jvm.functions.Function0 vpnServiceSupplier) {
        this.logger = logger;
        this.startVpn = forwardCoordinatorCallContinuation;
        this.stopVpn = stopVpnContinuation;
        this.readCurrentState = vpnServiceSupplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseVpnIpcRuntimeCommandBridgeDependencies)) {
            return false;
        }
        BaseVpnIpcRuntimeCommandBridgeDependencies baseVpnIpcRuntimeCommandBridgeDependencies = (BaseVpnIpcRuntimeCommandBridgeDependencies) obj;
        if (!this.logger.equals(baseVpnIpcRuntimeCommandBridgeDependencies.logger)) {
            return false;
        }
        if (!this.startVpn.equals(baseVpnIpcRuntimeCommandBridgeDependencies.startVpn)) {
            return false;
        }
        if (!this.stopVpn.equals(baseVpnIpcRuntimeCommandBridgeDependencies.stopVpn)) {
            return false;
        }
        if (!this.readCurrentState.equals(baseVpnIpcRuntimeCommandBridgeDependencies.readCurrentState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier polynomial over logger, startVpn, stopVpn and readCurrentState in that
        // order; with all four hashing to 1 it gives ((1*31+1)*31+1)*31+1 = 30784.
        return this.readCurrentState.hashCode() + ((this.stopVpn.hashCode() + ((this.startVpn.hashCode() + (this.logger.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "BaseVpnIpcRuntimeCommandBridgeDependencies(logger=" + this.logger + ", startVpn=" + this.startVpn + ", stopVpn=" + this.stopVpn + ", readCurrentState=" + this.readCurrentState + ")";
    }
}
