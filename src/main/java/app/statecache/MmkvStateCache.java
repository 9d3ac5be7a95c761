/*
 * Persists the last VPN state as separate MMKV keys and rebuilds it on read. write stores a
 * DisconnectedWithReason or a Connected under "state_type" plus that state's fields, and removes
 * the keys that only the other state uses. The four other listed states write nothing, so the
 * previous record stays in place. read dispatches on "state_type" and returns null, logging why,
 * whenever a timestamp fails the helper's plausibility check or the fields disagree. After close
 * sets the flag, read returns null and write does nothing.
 */
package app.statecache;

import app.statesync.ServiceHelper;
import app.statesync.SyncAdapter;

import app.vpn.protocol.Connected;
import app.vpn.protocol.Connecting;
import app.vpn.protocol.Disconnected;
import app.vpn.protocol.DisconnectedWithReason;
import app.vpn.protocol.Disconnecting;
import app.vpn.protocol.DisconnectReason;
import app.vpn.protocol.ServiceUnavailable;
import app.vpn.protocol.VpnState3;

import P3.k_2;

import X3.l_2;

import android.util.Log;

import com.tencent.mmkv.MMKV;

public final class MmkvStateCache implements StateCache {
    public final ServiceHelper deps;
    public final SyncAdapter store;
    public final TaggedFilter logger;
    /**
     * Volatile so that a close on one thread is seen by read and write running on another.
     */
    public volatile boolean closed;

    /**
     * The logger given here is used only by close; read logs through the helper's secondary
     * instead.
     */
    public MmkvStateCache(SyncAdapter store, ServiceHelper deps, TaggedFilter logger) {
        this.store = store;
        this.deps = deps;
        this.logger = logger;
    }

    @Override
    public final VpnState3 read() {
        // After close the MMKV instance is no longer read.
        if (this.closed) {
            return null;
        }
        ServiceHelper helper = this.deps;
        SyncAdapter adapter = this.store;
        // A missing key or an unrecognised type name falls through the switch to the final return
        // null.
        String stateType = ((MMKV) adapter.target).decodeString("state_type");
        if (stateType != null) {
            switch (stateType) {
                case "Disconnected":
                    SyncAdapter time = (SyncAdapter) helper.primary;
                    // Defaults to -1 when the key is absent; that value then goes through the same
                    // plausibility check as a stored one.
                    long timestamp = ((MMKV) adapter.target).decodeLong("timestamp", -1L);
                    if (!time.isPlausibleTimestamp(timestamp)) {
                        TaggedFilter.warn((TaggedFilter) helper.secondary, "Invalid Disconnected timestamp: " + timestamp + ", treating as no cache");
                        return null;
                    }
                    String reasonName = ((MMKV) adapter.target).decodeString("disconnect_reason");
                    // An absent reason is treated like an unknown one and becomes Initial.
                    if (reasonName == null) {
                        reasonName = "Initial";
                    }
                    DisconnectReason reason;
                    try {
                        // valueOf throws IllegalArgumentException for a stored name that matches
                        // no constant; the catch logs the exception and falls back to Initial.
                        reason = DisconnectReason.valueOf(reasonName);
                    } catch (IllegalArgumentException ex) {
                        String message = "Unknown DisconnectReason: " + reasonName + ", fallback to Initial";
                        TaggedFilter logger = (TaggedFilter) helper.secondary;
                        logger.getClass();
                        k_2.f(message, "message");
                        Log.w(logger.tag, message, ex);
                        reason = DisconnectReason.Initial;
                    }
                    long rawVersion = ((MMKV) adapter.target).decodeLong("version", 0L);
                    long version = rawVersion;
                    // A negative stored version is clamped, so -5 becomes 0 and logs "Invalid
                    // version: -5, using 0". An absent key decodes as 0 and logs nothing.
                    if (version < 0) {
                        version = 0L;
                    }
                    if (version != rawVersion) {
                        TaggedFilter.warn((TaggedFilter) helper.secondary, "Invalid version: " + rawVersion + ", using 0");
                    }
                    return new DisconnectedWithReason(timestamp, reason, version);
                    
                case "Connected":
                    SyncAdapter adapter2 = (SyncAdapter) helper.primary;
                    long ts = ((MMKV) adapter.target).decodeLong("timestamp", -1L);
                    if (!adapter2.isPlausibleTimestamp(ts)) {
                        TaggedFilter.warn((TaggedFilter) helper.secondary,
                                "Invalid Connected timestamp: " + ts + ", treating as no cache");
                        return null;
                    }
                    
                    // A null session id rejects the whole cached record instead of building a
                    // Connected without one.
                    String sessionId = ((MMKV) adapter.target).decodeString("session_id");
                    if (sessionId == null || l_2.i0(sessionId)) {
                        TaggedFilter.warn((TaggedFilter) helper.secondary,
                                "Missing or blank sessionId, treating as no cache");
                        return null;
                    }
                    
                    long connectedSince = ((MMKV) adapter.target).decodeLong("connected_since", -1L);
                    if (!adapter2.isPlausibleTimestamp(connectedSince)) {
                        TaggedFilter.warn((TaggedFilter) helper.secondary,
                                "Invalid connectedSince: " + connectedSince + ", treating as no cache");
                        return null;
                    }
                    
                    // The connection start may not lie after the record's timestamp. For example,
                    // connectedSince 2000 with timestamp 1500 returns null.
                    if (connectedSince > ts) {
                        TaggedFilter.warn((TaggedFilter) helper.secondary,
                                "Inconsistent timestamps: connectedSince=" + connectedSince +
                                " > timestamp=" + ts + ", treating as no cache");
                        return null;
                    }

                    long storedVersion = ((MMKV) adapter.target).decodeLong("version", 0L);
                    long versionVal = storedVersion;
                    // Same clamp as the Disconnected branch: negative versions become 0 and log a
                    // warning.
                    if (versionVal < 0) versionVal = 0L;
                    if (versionVal != storedVersion) {
                        TaggedFilter.warn((TaggedFilter) helper.secondary,
                                "Invalid version: " + storedVersion + ", using 0");
                    }

                    return new Connected(ts, connectedSince, versionVal, sessionId);
            }
        }
        return null;
    }

    @Override
    public final void write(VpnState3 state) {
        // Writes after close are dropped silently.
        if (this.closed) {
            return;
        }
        SyncAdapter store = this.store;
        if (state instanceof DisconnectedWithReason) {
            // Besides its own fields, this branch removes "session_id" and "connected_since", so
            // the record holds only this state's fields.
            DisconnectedWithReason vpnState = (DisconnectedWithReason) state;
            store.storeString("state_type", "Disconnected");
            
            long timestamp = vpnState.timestamp;
            ((MMKV) store.target).encode("timestamp", timestamp);
            
            store.storeString("disconnect_reason", vpnState.reason.name());
            
            long version = vpnState.version;
            ((MMKV) store.target).encode("version", version);
            
            ((MMKV) store.target).remove("session_id");
            ((MMKV) store.target).remove("connected_since");
        } else if (state instanceof Connected) {
            Connected vpnState = (Connected) state;
            // This branch removes "disconnect_reason" after writing, so no Disconnected field
            // stays next to the Connected ones.
            store.storeString("state_type", "Connected");
            
            long timestamp = vpnState.timestamp;
            ((MMKV) store.target).encode("timestamp", timestamp);
            
            store.storeString("session_id", vpnState.sessionId);
            
            long connectedSince = vpnState.connectedSince;
            ((MMKV) store.target).encode("connected_since", connectedSince);
            
            long version = vpnState.version;
            ((MMKV) store.target).encode("version", version);
            
            ((MMKV) store.target).remove("disconnect_reason");
        } else if (!(state instanceof Disconnected) &&
                   !(state instanceof ServiceUnavailable) &&
                   !(state instanceof Connecting) &&
                   !(state instanceof Disconnecting)) {
            // Only a VpnState3 subtype outside the six listed ones reaches this throw.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void close() {
        // A second close returns here without touching the storage again.
        if (this.closed) {
            return;
        }
        // The flag is set before closing, so the cache counts as closed even if closing the MMKV
        // instance throws.
        this.closed = true;
        SyncAdapter storage = this.store;
        try {
            ((MMKV) storage.target).close();
        } catch (Exception ex) {
            // A failure while closing is only logged; close itself never throws.
            TaggedFilter.warn(this.logger,
                    "Error closing cache storage: " + ex.getMessage());
        }
    }
}
