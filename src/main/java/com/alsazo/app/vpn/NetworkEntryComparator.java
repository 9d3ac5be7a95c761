package com.alsazo.app.vpn;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by the sequence of their NetworkEntry values. Any other value type throws
 * ClassCastException.
 */
public final class NetworkEntryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        return a.a_2.y(((NetworkEntry) entry.getValue()).sequence, ((NetworkEntry) entry2.getValue()).sequence);
    }
}
