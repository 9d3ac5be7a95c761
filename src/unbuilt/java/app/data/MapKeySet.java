/*
 * Set view of the keys of an N.c_2 map: contains answers from the map's keys alone, and iteration
 * is handed to MapKeyIterator along with defaultValue.
 */
package app.data;

import B3.i_2;

import java.util.Iterator;

public final class MapKeySet extends i_2 implements L.b_2 {
    public static final MapKeySet EMPTY;

    static {
        P.b_2 s = P.b_2.a;
        EMPTY = new MapKeySet(s, s, N.c_2.f);
    }

    public final Object defaultValue;
    public final Object sentinel;
    public final N.c_2 map;

    public MapKeySet(Object defaultValue, Object sentinel, N.c_2 map) {
        this.defaultValue = defaultValue;
        this.sentinel = sentinel;
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(defaultValue, map);
    }

    @Override
    public final boolean contains(Object element) {
        // defaultValue and sentinel play no part in membership; only the map's keys count.
        return map.containsKey(element);
    }

    @Override
    public final int d() {
        return map.e;
    }
}
