package a0;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The key function of a lazy list built over a list of items, merged by R8: for an index, the key
 * that the given key function gives that item. The server picker uses it for its group headers
 * (kind 12) and its servers (kind 13).
 */
public final class t0_2 implements Function1 {
    public final Function1 key;
    public final int kind;
    public final List items;

    public t0_2(Function1 key, int kind, List items) {
        this.key = key;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return this.key.invoke(this.items.get(((Number) index).intValue()));
    }
}
