package vpn.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MetricCounters' lookup, kotlinx.serialization's cache of JSON element names by descriptor
 * (p4.n_2 keys), moved here unchanged so that the SDK's counters compile on their own. Not built.
 */
final class MetricCountersOtherKinds {
    public final ConcurrentHashMap counters = new ConcurrentHashMap();

    /**
     * lookup treats each value as a nested Map keyed by key. The increment methods store
     * AtomicLong values instead, so one instance serves one of these uses.
     */
    public Object lookup(kotlinx.serialization.descriptors.SerialDescriptor descriptor, p4.n_2 key) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Map map = (Map) this.counters.get(descriptor);
        Object obj = map != null ? map.get(key) : null;
        return obj != null ? obj : null;
    }

}
