/*
 * Orders map entries whose values are NetworkEntry objects by each value's sequence; the map keys
 * play no part in the comparison.
 */
package com.alsazo.app.vpn;

import java.util.Comparator;
import java.util.Map;

public final class NetworkEntryComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        Map.Entry leftEntry = (Map.Entry) left;
        Map.Entry rightEntry = (Map.Entry) right;
        return a.a_2.y(((NetworkEntry) leftEntry.getValue()).sequence, ((NetworkEntry) rightEntry.getValue()).sequence);
    }
}
