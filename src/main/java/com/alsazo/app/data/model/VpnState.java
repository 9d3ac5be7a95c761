/*
 * Six connection states of the VPN, listed by getEntries as a Kotlin EnumEntries list that is
 * cached when the enum loads.
 */
package com.alsazo.app.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VpnState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    PROTECTED,
    ERROR;

    public static EnumEntries<VpnState> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
