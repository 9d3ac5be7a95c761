package vpn.state;

import app.alwayson.MappingFunction;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

public final class MetricCounters {
    public final ConcurrentHashMap counters;

    /**
     * Only kind 2 sets an initial capacity, 16. Kind 1 and any other value use the default.
     */
    public MetricCounters(int i) {
        switch (i) {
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

    public void incrementCounter(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        ((AtomicLong) this.counters.computeIfAbsent(str, new CounterFactory(2, new MappingFunction(16)))).incrementAndGet();
    }

    public void incrementSimpleCounter(String str) {
        ((AtomicLong) this.counters.computeIfAbsent(str, new CounterFactory(0, new MappingFunction(11)))).incrementAndGet();
    }
}
