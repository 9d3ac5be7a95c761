/*
 * Keeps named long counters in a ConcurrentHashMap and creates each counter on its first
 * increment, so callers never have to register keys beforehand.
 */
package vpn.state;

import app.alwayson.MappingFunction;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

public final class MetricCounters {
    public final ConcurrentHashMap counters;

    public MetricCounters(int kind) {
        // Every kind starts with an empty map; only kind 2 passes an explicit initial capacity.
        switch (kind) {
            case 1:
                this.counters = new ConcurrentHashMap();
                return;
            case 2:
                this.counters = new ConcurrentHashMap(16);
                return;
            default:
                this.counters = new ConcurrentHashMap();
                return;
        }
    }

    /**
     * computeIfAbsent makes concurrent first calls for the same key share one counter, so no
     * increment is lost to a second map entry.
     */
    public void incrementCounter(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        ((AtomicLong) this.counters.computeIfAbsent(key, new CounterFactory(2, new MappingFunction(16)))).incrementAndGet();
    }

    /**
     * Works like incrementCounter but skips the explicit key check. A null key still fails,
     * because ConcurrentHashMap throws NullPointerException for null keys.
     */
    public void incrementSimpleCounter(String key) {
        ((AtomicLong) this.counters.computeIfAbsent(key, new CounterFactory(0, new MappingFunction(11)))).incrementAndGet();
    }
}
