/*
 * Immutable value that pairs a balance in seconds with a millisecond timestamp and a freeUntil
 * string. equals, hashCode and toString cover all three fields, so two anchors are equal only when
 * every field matches.
 */
package com.alsazo.app.data.repository;

import kotlin.jvm.internal.Intrinsics;
import l0.m_2;

public final class Anchor {

    public final String freeUntil;
    public final long secondsLeft;

    /**
     * freeUntil must not be null, and the check throws before any field is set.
     */
    public Anchor(long secondsLeft, long elapsedAtMs, String freeUntil) {
        Intrinsics.checkNotNullParameter(freeUntil, "freeUntil");
        this.freeUntil = freeUntil;
        this.secondsLeft = secondsLeft;
        this.elapsedAtMs = elapsedAtMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Anchor)) {
            return false;
        }
        Anchor anchor = (Anchor) obj;
        if (Intrinsics.areEqual(this.freeUntil, anchor.freeUntil)) {
            return this.secondsLeft == anchor.secondsLeft && this.elapsedAtMs == anchor.elapsedAtMs;
        }
        return false;
    }

    public int hashCode() {
        return Long.hashCode(this.elapsedAtMs) + m_2.e(this.freeUntil.hashCode() * 31, this.secondsLeft, 31);
    }

    public String toString() {
        String str = this.freeUntil;
        long j = this.secondsLeft;
        return "Anchor(freeUntil=" + str + ", secondsLeft=" + j + ", elapsedAtMs=" + this.elapsedAtMs + ")";
    }

    public final long elapsedAtMs;
}
