/*
 * Pairs a SessionTracker with a no-argument function that yields a Long, keeping both in final
 * fields.
 */
package com.alsazo.app.vpn;

public final class SessionBundle {
    public final kotlin.jvm.functions.Function0<Long> factory;
    public final SessionTracker session;

    public SessionBundle(SessionTracker session, kotlin.jvm.functions.Function0<Long> factory) {
        this.session = session;
        this.factory = factory;
    }
}
