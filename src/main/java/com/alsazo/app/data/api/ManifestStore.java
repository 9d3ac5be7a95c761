/*
 * Keeps the current EndpointManifest in memory and in the private SharedPreferences file
 * api_endpoint_manifest. The constructor rebuilds the saved manifest once, and saveManifest writes
 * version, expiry, endpoints and host map before replacing the field. The field is volatile so
 * BootstrapDns can read it without locking, while saveManifest is synchronized so that compare and
 * replace do not interleave.
 */
package com.alsazo.app.data.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.billing.LambdaDispatcher;

public final class ManifestStore {
    public volatile EndpointManifest manifest;
    public final SharedPreferences prefs;

    public ManifestStore(Context context) {
        String hostMapValue = "";
        this.prefs = context.getSharedPreferences("api_endpoint_manifest", 0);
        Long storedVersion = Long.valueOf(this.prefs.getLong("version", 0L));
        // A missing or non-positive version means nothing was saved and leaves manifest null, and
        // so does a missing endpoints string.
        if (!(storedVersion.longValue() > 0)) {
            storedVersion = null;
        }
        EndpointManifest endpointManifest = null;
        if (storedVersion != null) {
            long version = storedVersion.longValue();
            String endpointsValue = this.prefs.getString("endpoints", null);
            if (endpointsValue != null) {
                Iterable<String> endpointParts = od.j_2.G0(endpointsValue, new char[]{','}, 6);
                ArrayList<String> endpoints = new ArrayList<>();
                for (String endpoint : endpointParts) {
                    if (!od.j_2.x0(endpoint)) {
                        endpoints.add(endpoint);
                    }
                }
                String storedHostMap = this.prefs.getString("host_map", null);
                if (storedHostMap != null) {
                    hostMapValue = storedHostMap;
                }
                Iterable<String> hostParts = od.j_2.G0(hostMapValue, new char[]{';'}, 6);
                ArrayList<String> hostEntries = new ArrayList<>();
                for (String hostEntry : hostParts) {
                    if (od.j_2.q0(hostEntry, '=')) {
                        hostEntries.add(hostEntry);
                    }
                }
                int capacity = tc.y_2.Y(tc.n_2.X(hostEntries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap<String, String> hosts = new LinkedHashMap<>(capacity);
                for (String hostEntry : hostEntries) {
                    // A repeated key keeps the value of its last entry, since put overwrites.
                    List<String> keyValue = od.j_2.G0(hostEntry, new char[]{'='}, 2);
                    hosts.put(keyValue.get(0), keyValue.get(1));
                }
                // A missing expiry loads as 0, so BootstrapDns treats the endpoints as expired but
                // still uses the host map.
                endpointManifest = new EndpointManifest(version, this.prefs.getLong("expires", 0L), endpoints, hosts);
            }
        }
        this.manifest = endpointManifest;
    }

    // Rejects older manifests and different content under the same version
    public final synchronized boolean saveManifest(EndpointManifest manifest) {
        EndpointManifest current = this.manifest;
        if (current != null) {
            long version = manifest.version;
            long currentVersion = current.version;
            // Example with stored version 5: version 4 is refused; version 5 with equal endpoints
            // and hosts is accepted and may update the expiry; version 5 with other endpoints is
            // refused; version 6 is accepted. With nothing stored, any manifest is accepted.
            if (version < currentVersion || (version == currentVersion && (!manifest.endpoints.equals(current.endpoints) || !manifest.hosts.equals(current.hosts)))) {
                return false;
            }
        }
        SharedPreferences.Editor editor = this.prefs.edit().putLong("version", manifest.version).putLong("expires", manifest.expiresAtMs).putString("endpoints", tc.l_2.m0(manifest.endpoints, ",", null, null, null, 62));
        String hostMap = tc.l_2.m0(((Map) manifest.hosts).entrySet(), ";", null, null, new LambdaDispatcher(3), 30);
        // apply writes to disk asynchronously, and the field is updated right after, so readers
        // see the new manifest before the write finishes.
        editor.putString("host_map", hostMap).apply();
        this.manifest = manifest;
        return true;
    }
}
