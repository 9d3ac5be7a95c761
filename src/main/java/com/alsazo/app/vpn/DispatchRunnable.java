/*
 * Carries one deferred step per kind and performs it in run. Kinds 0 and 1 feed a network's new
 * capabilities or link properties into the path selector and publish what it returns. Kind 2
 * updates the tracked screen name and record, and kind 3 records a screen event. Any other kind
 * logs a screen_view event and passes the logged bundle on to the view tracker. The owner field is
 * reused: it holds the reported PathCaps or PathLink for kinds 0 and 1, and the tracker or session
 * holder otherwise.
 */
package com.alsazo.app.vpn;

import analytics.ScreenRecord;
import analytics.ScreenState;
import analytics.ScreenTracker;
import analytics.SessionHolder;
import analytics.ViewTracker;
import android.net.Network;
import android.os.Bundle;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long time;
    public final Object owner;

    /**
     * Network-update form: reported lands in owner, which run casts to PathCaps for kind 0 and to
     * PathLink for kind 1.
     */
    public DispatchRunnable(NetworkPathMonitor outer, NetworkPathMonitor callback,
                            Network network, long timestamp, Object reported, int kind) {
        this.kind = kind;
        this.first = outer;
        this.second = callback;
        this.third = network;
        this.time = timestamp;
        this.owner = reported;
    }

    /**
     * General form; owner is the first parameter here but is stored in the owner field, not in
     * first.
     */
    public DispatchRunnable(Object owner, Object first, Object second, Object third, long time, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.time = time;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                NetworkPathMonitor parent = (NetworkPathMonitor) first;
                PathSelector state = ((NetworkPathMonitor) second).state;
                Network updated = (Network) third;
                PathCaps reported = (PathCaps) this.owner;
                NetworkPathMonitor.publish(parent, state.onCapabilities(updated, time, reported));
                break;
            }

            case 1: {
                NetworkPathMonitor updateCallback = (NetworkPathMonitor) first;
                PathSelector currentState = ((NetworkPathMonitor) second).state;
                Network changedNetwork = (Network) third;
                PathLink updatedLinks = (PathLink) this.owner;
                NetworkPathMonitor.publish(updateCallback, currentState.onLinkProperties(changedNetwork, time, updatedLinks));
                break;
            }

            case 2: {
                String newName = (String) second;
                ScreenState screenState = ((SessionHolder) owner).state;
                String previousName = (String) first;
                // Without a previous name, only the name changes, and only when none is set yet or
                // it already equals the new name; the record is then cleared.
                if (previousName == null) {
                    screenState.scheduler().checkOnThread();
                    String currentName = screenState.currentName;
                    if (currentName == null || currentName.equals(newName)) {
                        screenState.currentName = newName;
                        screenState.currentRecord = null;
                    }
                } else {
                    // With a previous name, a new record is built from time, the screen class and
                    // the previous name, and both name and record are overwritten unconditionally.
                    String screenClass = (String) third;
                    long startedAt = time;
                    ScreenRecord record = new ScreenRecord(startedAt, screenClass, previousName);
                    screenState.scheduler().checkOnThread();
                    String currentName = screenState.currentName;
                    if (currentName != null) {
                        currentName.equals(newName);
                    }
                    screenState.currentName = newName;
                    screenState.currentRecord = record;
                }
                break;
            }

            case 3: {
                ScreenTracker screenTracker = (ScreenTracker) owner;
                String screenName = (String) first;
                String screenClass = (String) second;
                Object params = third;
                screenTracker.recordEvent(time, params, screenName, screenClass);
                break;
            }

            default: {
                ViewTracker viewTracker = (ViewTracker) owner;
                Bundle eventParams = (Bundle) first;
                ScreenRecord observedScreen = (ScreenRecord) second;
                ScreenRecord previousScreen = (ScreenRecord) third;
                // The two keys are removed from the caller's own bundle before logging, so the
                // change is visible to anyone else holding it.
                eventParams.remove("screen_name");
                eventParams.remove("screen_class");
                Bundle sent = viewTracker.getAnalytics().logEvent("screen_view", eventParams, null, false);
                // The bundle returned by logEvent goes on to sendView with forceStart true.
                viewTracker.sendView(observedScreen, previousScreen, time, true, sent);
                break;
            }
        }
    }
}
