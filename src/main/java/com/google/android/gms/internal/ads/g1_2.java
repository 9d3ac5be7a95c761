package com.google.android.gms.internal.ads;

import com.alsazo.app.vpn.VpnController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's attempt gate, which R8 placed under this library package. a is the id of the current
 * connection attempt; every change of it and every action tied to an attempt runs under this
 * object's lock, so a late result from an older attempt can never act on a newer one.
 */
public final class g1_2 {
    /** The current attempt id; read and written only while holding this object's lock. */
    public long a;

    /** Starts a new attempt: moves the id on and hands the new id to action; returns it. */
    public final synchronized long b(Function1 action) {
        a += 1L;
        action.invoke(a);
        return a;
    }

    /** The same as b, as the data layer calls it. */
    public final synchronized long run(Function1 action) {
        return b(action);
    }

    /** Runs action only while attemptId is still the current attempt; returns whether it ran. */
    public final synchronized boolean c(long attemptId, Function0 action) {
        if (a != attemptId) {
            return false;
        }
        action.invoke();
        return true;
    }

    /** The same as c, as the start coroutines call it. */
    public final synchronized boolean launch(long attemptId, Function0 action) {
        return c(attemptId, action);
    }

    /**
     * Ends attemptId if it is still current: the id moves on, the published request is dropped,
     * and action receives the new id. Returns false, changing nothing, for a stale id.
     */
    public final synchronized boolean closeWith(long attemptId, Function1<? super Long, kotlin.Unit> action) {
        if (a != attemptId) {
            return false;
        }
        a += 1L;
        VpnController.activeAttempt.set(null);
        action.invoke(a);
        return true;
    }
}
