/*
 * Two split-tunnel modes, listed by getEntries as a Kotlin EnumEntries list that is built once
 * from values() and cached.
 */
package com.alsazo.app.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SplitTunnelMode {
    CHINA_APPS_DIRECT,
    SELECTED_APPS_VPN;

    public static EnumEntries<SplitTunnelMode> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
