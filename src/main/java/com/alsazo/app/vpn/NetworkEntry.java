/*
 * Mutable per-network record holding blocked status, capabilities and link properties, ordered by
 * its fixed sequence.
 */
package com.alsazo.app.vpn;

public final class NetworkEntry {

    // Ordering key used by NetworkEntryComparator.
    public final long sequence;

    public boolean blocked;

    public PathCaps capabilities;

    public PathLink linkProperties;

    public NetworkEntry(long sequence) {
        this.sequence = sequence;
    }
}
