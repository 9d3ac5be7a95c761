/*
 * Holds traffic counters for each RequestType as three atomic arrays sized to the number of
 * RequestType entries, along with a sample channel and a sequence that starts at zero. The
 * constructor builds a scope from a new job and the IO dispatcher, then hands that scope a
 * QueueDrainJob bound to this object.
 */
package com.alsazo.app.vpn;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class TrafficCounters {

    public final AtomicLong sequence;

    public final kotlinx.coroutines.channels.Channel<TrafficSample> queue;

    public final AtomicLongArray totals;

    public final AtomicLongArray peaks;

    public final AtomicLongArray current;

    public TrafficCounters() {
        kotlinx.coroutines.CompletableJob job = qd.a0_2.e();
        kotlinx.coroutines.CoroutineScope scope = qd.a0_2.b(pe.b_2.F(job, kotlinx.coroutines.Dispatchers.getIO()));
        this.sequence = new AtomicLong(0L);
        this.queue = o1.c_2.a(Integer.MAX_VALUE, 6, null);
        // One slot per request type.
        kotlin.enums.EnumEntries entries = RequestType.entries;
        this.totals = new AtomicLongArray(entries.size());
        this.peaks = new AtomicLongArray(entries.size());
        this.current = new AtomicLongArray(entries.size());
        qd.a0_2.x(scope, null, new QueueDrainJob(this, null), 3);
    }
}
