/*
 * Immutable value holding what one tunnel start attempt needs: attempt id, deadline, config text,
 * server id, protocol, app include and exclude sets, and an optional private transport
 * preparation. copy$default derives a request that differs only in deadline or config. equals,
 * hashCode and toString cover all eight stored fields.
 */
package com.alsazo.app.vpn;

import com.alsazo.app.data.model.VpnProtocol;

import java.util.Set;

public final /* data */ class SingBoxStartRequest {
    public final long attemptId;
    public final String config;
    public final Set<String> excludePackages;
    public final Set<String> includePackages;
    public final PrivateTransportPreparation privatePreparation;
    public final VpnProtocol protocol;
    public final long deadlineMs;
    public final String serverId;

    public SingBoxStartRequest(long attemptId, long deadlineMs, String config, String serverId, VpnProtocol protocol, Set<String> includePackages, Set<String> excludePackages, PrivateTransportPreparation privatePreparation) {
        this.attemptId = attemptId;
        this.deadlineMs = deadlineMs;
        this.config = config;
        this.serverId = serverId;
        this.protocol = protocol;
        this.includePackages = includePackages;
        this.excludePackages = excludePackages;
        this.privatePreparation = privatePreparation;
    }

    // Bit 2 of mask keeps the current deadline, bit 4 keeps the current config.
    public static SingBoxStartRequest copy$default(SingBoxStartRequest request, long deadlineMs, String config, int mask) {
        // Example: mask 2 keeps the old deadline and takes the new config, mask 6 copies every
        // field unchanged, and mask 0 replaces both.
        long newDeadlineMs = (mask & 2) != 0 ? request.deadlineMs : deadlineMs;
        String newConfig = (mask & 4) != 0 ? request.config : config;
        return new SingBoxStartRequest(request.attemptId, newDeadlineMs, newConfig, request.serverId, request.protocol, request.includePackages, request.excludePackages, request.privatePreparation);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise every field must match. protocol is compared by
        // reference, while config and serverId are compared by equals on this side, so they must
        // not be null.
        if (this != obj) {
            if (!(obj instanceof SingBoxStartRequest)) {
                return false;
            }
            SingBoxStartRequest singBoxStartRequest = (SingBoxStartRequest) obj;
            if (this.attemptId != singBoxStartRequest.attemptId || this.deadlineMs != singBoxStartRequest.deadlineMs || !this.config.equals(singBoxStartRequest.config) || !this.serverId.equals(singBoxStartRequest.serverId) || this.protocol != singBoxStartRequest.protocol || !gd.l_2.a(this.includePackages, singBoxStartRequest.includePackages) || !gd.l_2.a(this.excludePackages, singBoxStartRequest.excludePackages) || !gd.l_2.a(this.privatePreparation, singBoxStartRequest.privatePreparation)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order in which equals checks them, starting from attemptId
        // times 31.
        int hash = l0.m_2.e(Long.hashCode(this.attemptId) * 31, this.deadlineMs, 31);
        hash = com.google.android.gms.internal.measurement.w1_2.h(this.config, hash, 31);
        hash = com.google.android.gms.internal.measurement.w1_2.h(this.serverId, hash, 31);
        hash = (this.protocol.hashCode() + hash) * 31;
        hash = (this.includePackages.hashCode() + hash) * 31;
        hash = l0.m_2.d((this.excludePackages.hashCode() + hash) * 31, 29791, true);
        PrivateTransportPreparation privateTransportPreparation = this.privatePreparation;
        // A null privatePreparation contributes 0, but every other field is dereferenced here and
        // must be non-null.
        return hash + (privateTransportPreparation == null ? 0 : privateTransportPreparation.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = ub.m_2.d(this.attemptId, "SingBoxStartRequest(attemptId=", ", deadlineMs=");
        builder.append(this.deadlineMs);
        builder.append(", config=");
        // The full config text is included, so the string can be long and repeats whatever the
        // config contains.
        builder.append(this.config);
        builder.append(", serverId=");
        builder.append(this.serverId);
        builder.append(", protocol=");
        builder.append(this.protocol);
        builder.append(", includePackages=");
        builder.append(this.includePackages);
        builder.append(", excludePackages=");
        builder.append(this.excludePackages);
        // allowRestore, forSureWireGuard and forSureGrant are fixed text, not read from fields, so
        // they print the same values for every request.
        builder.append(", allowRestore=true, forSureWireGuard=null, forSureGrant=null, privatePreparation=");
        builder.append(this.privatePreparation);
        builder.append(')');
        return builder.toString();
    }
}
