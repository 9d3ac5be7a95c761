/*
 * Adapts a Kotlin Function1 into a java.util.function.Function so that it can be passed to
 * ConcurrentHashMap.computeIfAbsent as the factory that creates a per-key AtomicLong counter.
 */
package vpn.state;

import app.alwayson.MappingFunction;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import kotlin.jvm.functions.Function1;

public final class CounterFactory implements Function {
    public final Function1 mapper;

    public CounterFactory(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    public final int kind;

    @Override
    public final Object apply(Object obj) {
        // Every kind takes the same path. The mapper must be a MappingFunction and its result must
        // be an AtomicLong, or a cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (AtomicLong) ((MappingFunction) this.mapper).invoke(obj);
            case 1:
                return (AtomicLong) ((MappingFunction) this.mapper).invoke(obj);
            default:
                return (AtomicLong) ((MappingFunction) this.mapper).invoke(obj);
        }
    }
}
