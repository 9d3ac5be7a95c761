/*
 * Lists the four connection states and gives them kotlinx serialization support. The support is a
 * cached lazy serializer, a companion and a fixed entries list.
 */
package com.lanlevio.basevpn.vpn.platform.state;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ipc.DescriptorFactory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import companion.ConnectionStateCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

public enum ConnectionState {

    /**
     * The order of this declaration fixes values(), which sets both the entries list and the
     * element order handed to EnumSerializer.
     */
    CONNECTED, CONNECTING, DISCONNECTING, DISCONNECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ConnectionStateCompanion Companion = new ConnectionStateCompanion();
    /**
     * In PUBLICATION mode, racing threads may each run the initializer, but every thread sees the
     * first value published.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory(5));

    // Builds the enum serializer keyed by this type's fully qualified name.
    private static KSerializer createSerializer() {
        ConnectionState[] states = values();
        return new EnumSerializer("com.lanlevio.basevpn.vpn.platform.state.ConnectionState", states);
    }

    /**
     * Builds a new serializer on each call, separate from the cached delegate.
     */
    public static KSerializer buildSerializer() {
        return createSerializer();
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
