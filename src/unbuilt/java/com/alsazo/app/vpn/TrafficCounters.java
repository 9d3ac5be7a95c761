package com.alsazo.app.vpn;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Per-request-type totals, peaks and current values, filled from a queue that QueueDrainJob
 * empties.
 */
public final class TrafficCounters {

    public final AtomicLong sequence;

    public final sd.e_2 queue;

    public final AtomicLongArray totals;

    public final AtomicLongArray peaks;

    public final AtomicLongArray current;

    public TrafficCounters() {
        kotlinx.coroutines.CompletableJob job = qd.a0_2.e();
        vd.d_2 scope = qd.a0_2.b(pe.b_2.F(job, xd.d_2.v));
        this.sequence = new AtomicLong(0L);
        this.queue = o1.c_2.a(Integer.MAX_VALUE, 6, null);
        // One slot per request type.
        kotlin.enums.EnumEntries entries = RequestType.entries;
        this.totals = new AtomicLongArray(entries.a());
        this.peaks = new AtomicLongArray(entries.a());
        this.current = new AtomicLongArray(entries.a());
        // The drain job starts in the constructor, so every instance begins consuming the queue at
        // once.
        qd.a0_2.x(scope, null, new QueueDrainJob(this, null), 3);
    }
}
