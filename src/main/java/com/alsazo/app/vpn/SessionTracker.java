/*
 * Tracks one connection session's id, epoch, phase, owner, source and reason, and guards every
 * read and change with the single lock object. snapshot copies these fields under the lock,
 * isLiveFor checks that a given owner holds a LIVE session, and terminate ends a matching session.
 */
package com.alsazo.app.vpn;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTracker {
    public long epoch;
    public String source;
    public String reason;
    public ConnectionPhase state;
    public long sessionId;
    public VpnDefaults activeOwner;
    public final Object lock = new Object();
    public final Function1<Long, kotlin.Unit> timer;

    public SessionTracker(Function1<Long, kotlin.Unit> onTimeout) {
        // The session starts with id -1 and phase NONE, so terminate refuses it until the phase
        // becomes STARTING or LIVE.
        this.sessionId = -1L;
        this.state = ConnectionPhase.NONE;
        this.timer = onTimeout;
    }

    public final boolean isLiveFor(VpnDefaults mine) {
        Intrinsics.checkNotNullParameter(mine, "mine");
        synchronized (lock) {
            return state == ConnectionPhase.LIVE && activeOwner == mine;
        }
    }

    public final ConnectionSnapshot snapshot() {
        synchronized (lock) {
            return new ConnectionSnapshot(sessionId, epoch, state, source, reason);
        }
    }

    public final boolean terminate(String origin, long sessionId, long epoch, VpnDefaults expectedOwner, Function1 onTerminal) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        synchronized (lock) {
            long currentSessionId = this.sessionId;
            // A mismatched id or epoch means the caller refers to another session, so nothing
            // changes and false is returned.
            if (sessionId != currentSessionId || epoch != this.epoch) {
                return false;
            }
            ConnectionPhase previousPhase = state;
            if (previousPhase != ConnectionPhase.STARTING && previousPhase != ConnectionPhase.LIVE) {
                return false;
            }
            // A null expectedOwner skips the owner check, so any owner may be ended.
            if (expectedOwner != null && activeOwner != expectedOwner) {
                return false;
            }
            state = ConnectionPhase.TERMINAL;
            activeOwner = null;
            // Only the first origin is kept; if source is already set, later origins are dropped.
            if (this.source == null) {
                this.source = origin;
            }
            // Both callbacks run while the lock is still held, so they see TERMINAL and must not
            // wait on another thread that needs this tracker.
            timer.invoke(currentSessionId);
            onTerminal.invoke(previousPhase);
            return true;
        }
    }
}
