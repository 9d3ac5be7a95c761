/*
 * Immutable bundle of the collaborators a state keeper works with: the VPN client, a readiness
 * gate, a coroutine scope, an IO dispatcher, a logger and a time source, plus a VpnStateMapper the
 * constructor creates itself. The six arguments are null-checked before any field is set.
 * stateGate is always null here and is the one field that may be null, so hashCode and toString
 * guard it. Equality, hashing and text form cover all eight fields.
 */
package app.session;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.vpn.control2.VpnSessionController;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import sync.ReadinessGate;

public final class VpnStateKeeperDependencies {
    public final VpnClient client;
    public final VpnSessionController stateGate;
    public final VpnStateMapper stateMapper;
    public final Function0 timeProvider;
    public final Logger logger;
    public final ReadinessGate readinessGate;
    public final CoroutineScope scope;
    public final CoroutineDispatcher ioDispatcher;

    public VpnStateKeeperDependencies(VpnClient vpnClient, ReadinessGate readinessGate, CoroutineScope scope, CoroutineDispatcher ioDispatcher, Logger logger, Function0 timeProvider) {
        // A fresh mapper per instance, and VpnStateMapper keeps Object's identity equals, so
        // equals below is true only when an instance is compared with itself.
        VpnStateMapper vpnStateMapper = new VpnStateMapper();
        Intrinsics.checkNotNullParameter(vpnClient, "client");
        Intrinsics.checkNotNullParameter(readinessGate, "readinessGate");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.client = vpnClient;
        this.readinessGate = readinessGate;
        this.scope = scope;
        this.ioDispatcher = ioDispatcher;
        this.logger = logger;
        this.timeProvider = timeProvider;
        // No controller is ever supplied through this constructor, so this field is null in every
        // instance it builds.
        this.stateGate = null;
        this.stateMapper = vpnStateMapper;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VpnStateKeeperDependencies)) {
            return false;
        }
        VpnStateKeeperDependencies other = (VpnStateKeeperDependencies)object;
        if (!Intrinsics.areEqual(this.client, other.client)) return false;
        if (!Intrinsics.areEqual(this.readinessGate, other.readinessGate)) return false;
        if (!Intrinsics.areEqual(this.scope, other.scope)) return false;
        if (!Intrinsics.areEqual(this.ioDispatcher, other.ioDispatcher)) return false;
        if (!Intrinsics.areEqual(this.logger, other.logger)) return false;
        if (!Intrinsics.areEqual(this.timeProvider, other.timeProvider)) return false;
        // areEqual treats two nulls as equal, so a null stateGate does not fail this comparison.
        if (!Intrinsics.areEqual(this.stateGate, other.stateGate)) return false;
        if (!Intrinsics.areEqual(this.stateMapper, other.stateMapper)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order client, readinessGate, scope,
        // ioDispatcher, logger, timeProvider, stateGate, stateMapper; a null stateGate contributes
        // 0 instead of calling hashCode on null.
        int hash = ((((this.ioDispatcher.hashCode() + (this.scope.hashCode() + (this.readinessGate.hashCode() + this.client.hashCode() * 31) * 31) * 31) * 31 + this.logger.hashCode()) * 31 + this.timeProvider.hashCode()) * 31 + (this.stateGate == null ? 0 : this.stateGate.hashCode())) * 31;
        return hash + this.stateMapper.hashCode();
    }

    @Override
    public final String toString() {
        return "VpnStateKeeperDependencies(client=" + this.client + ", readinessGate=" + this.readinessGate + ", scope=" + this.scope + ", ioDispatcher=" + this.ioDispatcher + ", logger=" + this.logger + ", timeProvider=" + this.timeProvider + ", stateGate=" + this.stateGate + ", stateMapper=" + this.stateMapper + ")";
    }
}
