/*
 * Packs one of three deferred actions into a single Runnable, with kind fixed by whichever
 * constructor is used. Kind 0 records a network's blocked state in a path selector and publishes
 * the result. Kind 1 starts a screen entry, sends its event and replaces it with another entry.
 * Kind 2 sends a view event. The shared fields first, second, target, time and flag hold different
 * objects for each kind, so run casts them back according to kind, and a wrong type would throw
 * ClassCastException.
 */
package com.alsazo.app.vpn;

import analytics.ScreenEntry;
import analytics.ScreenRecord;
import analytics.ScreenTracker;
import analytics.ViewTracker;
import android.net.Network;

public final class DeferredRunnable implements Runnable {
    /**
     * Set only by the constructors, to 0, 1 or 2, and selects the branch in run.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object target;
    public final long time;
    public final boolean flag;

    public DeferredRunnable(NetworkPathMonitor outer, NetworkPathMonitor self, Network network, long now, boolean blocked) {
        this.kind = 0;
        this.first = outer;
        this.second = self;
        this.target = network;
        this.time = now;
        this.flag = blocked;
    }

    public DeferredRunnable(ScreenTracker outer, ScreenEntry finished, long endTime,
                            boolean timedOut, ScreenEntry replacement) {
        this.kind = 1;
        this.first = finished;
        this.time = endTime;
        this.flag = timedOut;
        this.second = replacement;
        this.target = outer;
    }

    public DeferredRunnable(ViewTracker outer, ScreenRecord scheduledScreen, ScreenRecord visibleScreen,
                            long scheduledTimestamp, boolean forceStart) {
        this.kind = 2;
        this.first = scheduledScreen;
        this.second = visibleScreen;
        this.time = scheduledTimestamp;
        this.flag = forceStart;
        this.target = outer;
    }

    @Override public void run() {
        switch (kind) {
            case 0:
                NetworkEntry entry;
                PathSnapshot snapshot = null;
                NetworkPathMonitor monitor = (NetworkPathMonitor) first;
                NetworkPathMonitor cb = (NetworkPathMonitor) second;
                PathSelector sel = cb.state;
                Network network = (Network) target;
                // A closed selector is left untouched, and publish then receives a null snapshot.
                if (!sel.closed) {
                    entry = (NetworkEntry) sel.entries.get(network);
                    // The first report for a network creates its entry from time; later reports
                    // reuse the existing entry.
                    if (entry == null) {
                        entry = new NetworkEntry(time);
                        sel.entries.put(network, entry);
                    }
                    entry.blocked = flag;
                    // Selection is redone and the revision bumped before snapshot, so the snapshot
                    // reflects the new blocked flag.
                    sel.reselect();
                    sel.revision++;
                    snapshot = sel.snapshot();
                }
                NetworkPathMonitor.publish(monitor, snapshot);
                break;

            case 1:
                ScreenTracker owner = (ScreenTracker) target;
                ScreenEntry expected = (ScreenEntry) first;
                // Starts the entry, sends its event with the timed-out flag, then replaces it with
                // the second entry, in that order.
                owner.startScreen(expected);
                ScreenTracker.sendScreenEvent((ScreenTracker) target, (ScreenEntry) first, time, false, flag);
                ScreenTracker.replaceScreen(owner, expected, (ScreenEntry) second);
                break;

            default:
                ViewTracker viewTracker = (ViewTracker) target;
                ScreenRecord scheduledScreen = (ScreenRecord) this.first;
                ScreenRecord visibleScreen = (ScreenRecord) this.second;
                long scheduledTimestamp = this.time;

                viewTracker.sendView(scheduledScreen, visibleScreen, scheduledTimestamp,
                        this.flag, null);
                break;
        }
    }
}
