/*
 * Tracks candidate networks by key and picks one path for the tunnel. register, onCapabilities and
 * onLinkProperties each update the entries map, call reselect, bump revision and return a
 * snapshot; once closed is set they return null and change nothing. reselect filters the entries
 * to compatible ones, applies a fixed preference order, and moves pathEpoch only when the chosen
 * network's signature changes. snapshot reads selectedKey and the counters as they stand, so it
 * reflects new data only after reselect has run.
 */
package com.alsazo.app.vpn;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PathSelector {

    public final LinkedHashMap<Object, NetworkEntry> entries = new LinkedHashMap<>();

    public Object selectedKey;

    /**
     * Kept as set even while its network is incompatible; reselect skips it until that network
     * qualifies again.
     */
    public Object pinnedKey;

    public boolean idle;

    public boolean closed;

    /**
     * Signature of the last selection, starting with no network and every flag false; reselect
     * compares each new signature against it.
     */
    public NetworkSignature state = new NetworkSignature(null, false, false, false, false, null, tc.t_2.t);

    public long pathEpoch = 1;

    /**
     * Counts every accepted event, while pathEpoch counts only signature changes. Because
     * notMetered is not part of the signature, a metering change moves revision and the snapshot's
     * metered flag but not pathEpoch.
     */
    public long revision = 1;

    public PathSelector(boolean beginIdle) {
        idle = beginIdle;
    }

    /**
     * Returns the key of the first map entry, in list order, whose value the predicate accepts, or
     * null for an empty list or no match; the predicate must return a Boolean.
     */
    public static final Object firstKey(List $this$firstKey, kotlin.jvm.functions.Function1 predicate) {
        Iterator it = $this$firstKey.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Map.Entry element = (Map.Entry) it.next();
            if ((Boolean) predicate.invoke(element.getValue())) {
                return element.getKey();
            }
        }
    }

    /**
     * A known network keeps the entry created at its first call. A new entry has no capabilities
     * or link properties, so it cannot be chosen until both arrive.
     */
    public final PathSnapshot register(long now, Object network) {
        if (closed) {
            return null;
        }

        if (entries.get(network) == null) {
            entries.put(network, new NetworkEntry(now));
        }
        reselect();
        revision++;
        return snapshot();
    }

    public final PathSnapshot onCapabilities(Object network, long now, PathCaps caps) {
        if (closed) {
            return null;
        }
        // Capabilities may arrive before register, so the entry is created here too.
        NetworkEntry entry = entries.get(network);
        if (entry == null) {
            entry = new NetworkEntry(now);
            entries.put(network, entry);
        }
        entry.capabilities = caps;
        reselect();
        revision++;
        return snapshot();
    }

    public final PathSnapshot onLinkProperties(Object network, long now, PathLink link) {
        if (closed) {
            return null;
        }
        NetworkEntry entry = entries.get(network);
        if (entry == null) {
            entry = new NetworkEntry(now);
            entries.put(network, entry);
        }
        entry.linkProperties = link;
        reselect();
        revision++;
        return snapshot();
    }

    public final void reselect() {
        LinkedHashMap<Object, NetworkEntry> destination = new LinkedHashMap<>();
        // Compatible means capabilities and link properties are present, internet and notVpn are
        // set, the entry is not blocked and an interface name is known. Because of this filter,
        // the capabilities read in the loops below are never null.
        for (Map.Entry<Object, NetworkEntry> mapEntry : entries.entrySet()) {
            NetworkEntry it = mapEntry.getValue();
            PathCaps capabilities = it.capabilities;
            if (capabilities == null) {
                continue;
            }
            PathLink linkProperties = it.linkProperties;
            if (linkProperties == null || !capabilities.internet || !capabilities.notVpn || it.blocked
                    || linkProperties.interfaceName == null) {
                continue;
            }
            destination.put(mapEntry.getKey(), mapEntry.getValue());
        }
        // The compatible entries go to tc.l_2.v0 together with a NetworkEntryComparator, and the
        // returned list fixes the order that every first-match search below uses.
        List compatible = tc.l_2.v0(destination.entrySet(), new NetworkEntryComparator());

        // The current selection survives only while it is still a compatible network.
        Object selectableKey = selectedKey;
        if (selectableKey != null) {
            boolean found = false;
            for (Object item : compatible) {
                if (Objects.equals(((Map.Entry) item).getKey(), selectableKey)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                selectableKey = null;
            }
        }

        Object candidate = null;
        // candidate is the current selection only if it is still compatible and validated.
        if (selectableKey != null) {
            NetworkEntry selectedEntry = entries.get(selectableKey);
            if (selectedEntry != null) {
                PathCaps selectedCaps = selectedEntry.capabilities;
                if (selectedCaps != null && selectedCaps.validated) {
                    candidate = selectableKey;
                }
            }
        }

        // Order of preference: explicit pin, the two preset predicates, the validated current
        // network, the first validated, preferred or fallback network, then the current or first one.
        Object pickedKey = pinnedKey;
        if (pickedKey != null) {
            boolean found = false;
            for (Object item : compatible) {
                if (Objects.equals(((Map.Entry) item).getKey(), pickedKey)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                pickedKey = null;
            }
        }
        if (pickedKey == null) {
            pickedKey = firstKey(compatible, new app.billing.LambdaDispatcher(5));
            if (pickedKey == null) {
                pickedKey = firstKey(compatible, new app.billing.LambdaDispatcher(6));
                if (pickedKey == null) {
                    // Example: A (wifi, current, not validated) and B (validated) are compatible,
                    // with no pin and no preset match. candidate is null, so the validated search
                    // picks B; had A been validated, A would stay.
                    if (candidate == null) {
                        for (Object item : compatible) {
                            Map.Entry entry = (Map.Entry) item;
                            if (((NetworkEntry) entry.getValue()).capabilities.validated) {
                                pickedKey = entry.getKey();
                                break;
                            }
                        }
                        if (pickedKey == null) {
                            for (Object item : compatible) {
                                Map.Entry entry = (Map.Entry) item;
                                if (((NetworkEntry) entry.getValue()).capabilities.wifi) {
                                    pickedKey = entry.getKey();
                                    break;
                                }
                            }
                            if (pickedKey == null) {
                                for (Object item : compatible) {
                                    Map.Entry entry = (Map.Entry) item;
                                    if (((NetworkEntry) entry.getValue()).capabilities.ethernet) {
                                        pickedKey = entry.getKey();
                                        break;
                                    }
                                }
                                if (pickedKey == null) {
                                    // The last resort keeps the compatible current selection, or
                                    // else takes the key of the entry that tc.l_2.h0 returns for
                                    // the list, or null.
                                    if (selectableKey == null) {
                                        Map.Entry entry = (Map.Entry) tc.l_2.h0(compatible);
                                        pickedKey = entry == null ? null : entry.getKey();
                                    } else {
                                        pickedKey = selectableKey;
                                    }
                                }
                            }
                        }
                    } else {
                        pickedKey = candidate;
                    }
                }
            }
        }
        selectedKey = pickedKey;

        // With nothing picked, each signature field falls back to false or null, so losing the
        // last network changes the signature.
        NetworkEntry selected = pickedKey == null ? null : entries.get(pickedKey);
        boolean blocked = selected != null ? selected.blocked : false;
        boolean internet = selected != null && selected.capabilities != null ? selected.capabilities.internet : false;
        boolean validated = selected != null && selected.capabilities != null ? selected.capabilities.validated : false;
        boolean notSuspended = selected != null && selected.capabilities != null ? selected.capabilities.notSuspended : false;
        String interfaceName = selected != null && selected.linkProperties != null ? selected.linkProperties.interfaceName : null;
        List addresses = selected != null && selected.linkProperties != null ? selected.linkProperties.addresses : tc.t_2.t;

        NetworkSignature signature = new NetworkSignature(pickedKey, blocked, internet, validated, notSuspended, interfaceName, addresses);
        if (!signature.equals(state)) {
            state = signature;
            pathEpoch++;
        }
    }

    /**
     * Does not reselect. With no selected entry, interfaceName is null and metered is false;
     * metered is true only when capabilities exist with notMetered false.
     */
    public final PathSnapshot snapshot() {
        String interfaceName = null;
        NetworkEntry entry = selectedKey == null
                ? null
                : entries.get(selectedKey);

        if (entry != null) {
            PathLink linkProperties = entry.linkProperties;
            if (linkProperties != null) interfaceName = linkProperties.interfaceName;
        }

        boolean metered = false;
        if (entry != null) {
            PathCaps capabilities = entry.capabilities;
            if (capabilities != null && !capabilities.notMetered) {
                metered = true;
            }
        }

        return new PathSnapshot(selectedKey, interfaceName, metered, pathEpoch, revision, idle, closed);
    }
}
