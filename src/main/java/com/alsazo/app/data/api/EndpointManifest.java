/*
 * Holds a manifest version, an expiry in epoch milliseconds, endpoint address strings and a host
 * map, with equality over all four fields. BootstrapDns reads addresses from endpoints and from
 * host keys whose value matches a host name. ManifestStore persists the manifest and compares
 * version and content before replacing the stored one.
 */
package com.alsazo.app.data.api;

import java.util.ArrayList;
import java.util.Map;

public final class EndpointManifest {
    public final ArrayList endpoints;
    /**
     * BootstrapDns compares this with System.currentTimeMillis. A stored manifest with no saved
     * expiry loads as 0, and its endpoints are then never used.
     */
    public final long expiresAtMs;
    public final Object hosts;
    public final long version;

    public EndpointManifest(long version, long expiresAtMs, ArrayList endpoints, Map<String, String> hosts) {
        this.version = version;
        this.expiresAtMs = expiresAtMs;
        this.endpoints = endpoints;
        this.hosts = hosts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EndpointManifest) {
                EndpointManifest manifest = (EndpointManifest) other;
                if (this.version == manifest.version && this.expiresAtMs == manifest.expiresAtMs && this.endpoints.equals(manifest.endpoints) && this.hosts.equals(manifest.hosts)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hosts.hashCode() + ((this.endpoints.hashCode() + l0.m_2.e(Long.hashCode(this.version) * 31, this.expiresAtMs, 31)) * 31);
    }

    @Override
    public final String toString() {
        long version = this.version;
        long expiresAtMs = this.expiresAtMs;
        Object endpoints = this.endpoints;
        Object hosts = this.hosts;
        StringBuilder builder = ub.m_2.d(version, "EndpointManifest(version=", ", expiresAtMs=");
        builder.append(expiresAtMs);
        builder.append(", endpoints=");
        builder.append(endpoints);
        builder.append(", hosts=");
        builder.append(hosts);
        builder.append(")");
        return builder.toString();
    }
}
