package com.alsazo.app.vpn;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The kinds of ordered effects that TrafficCounters' queue runs: status notifications and restore
 * intents. Each kind keeps its own order: an effect whose id is not newer than the last one
 * started for its kind is skipped.
 */
public enum RequestType {
    NOTIFICATION,
    RESTORE;

    public static final EnumEntries<RequestType> entries = EnumEntriesKt.enumEntries(values());
}
