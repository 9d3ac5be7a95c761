package com.lanlevio.basevpn.vpn.platform.state;

import lazy.LazyMode;
import lazy.LazyValue;

import ipc.DescriptorFactory;

import util.FileUtil;

import delegates.LazyFactory;

import enums.EntryList;

import companion.ConnectionStateCompanion;

import serialization.TypeSerializer;

import serializationinternal.EnumTypeSerializer;

public enum ConnectionState {

    CONNECTED, CONNECTING, DISCONNECTING, DISCONNECTED;

    /**
     * Taken once at class init in declaration order; getEntries returns this same instance every
     * time.
     */
    private static final EntryList $ENTRIES = FileUtil.entriesOf(values());
    public static final ConnectionStateCompanion Companion = new ConnectionStateCompanion();
    public static final LazyValue $cachedSerializer$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new DescriptorFactory(5));

    // Builds the enum serializer keyed by this type's fully qualified name.
    private static TypeSerializer createSerializer() {
        ConnectionState[] states = values();
        // The name is a literal, so moving or renaming the enum does not change it.
        return new EnumTypeSerializer("com.lanlevio.basevpn.vpn.platform.state.ConnectionState", states);
    }

    public static TypeSerializer buildSerializer() {
        return createSerializer();
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

}
