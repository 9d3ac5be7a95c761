/*
 * Resolves a string key to a v_2 value held in the owner's C cache. It first checks the owner's A
 * map and refreshes that entry through T or I. It then reads C while holding C's lock. An empty
 * key, a key with no A entry, or an entry whose n() is zero gives null.
 */
package app.telemetry;

import android.text.TextUtils;

import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.v_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.telemetry.c1_2;
import x6.y_2;

public final class CacheLoader
    extends k.o_2 {
    public final c1_2 owner;

    public CacheLoader(c1_2 owner) {
        super(20);
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj) {
        y_2.e((String) obj);
        c1_2 source = this.owner;
        source.z();
        y_2.e((String) obj);
        String str = (String) obj;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        k2_2 config = (k2_2) source.A.get(str);
        if (config != null && config.n() != 0) {
            Map map = source.A;
            if (!map.containsKey(str)) {
                source.T(str);

            } else if (source.A.get(str) == null) {
                source.T(str);

            } else {
                source.I(str, (k2_2) source.A.get(str));
            }
            k.o_2 cache = source.C;
            // Copy the cache entries under its lock, then look up the key in the copy.
            synchronized (cache.c) {
                Set entrySet = ((LinkedHashMap)cache.b.t).entrySet();
                int capacity = entrySet.size();
                // The copy is sized to the live entry count and keeps the LinkedHashMap's
                // iteration order. A key with no entry in C returns null.
                LinkedHashMap map2 = new LinkedHashMap(capacity);
                Set entrySet2 = ((LinkedHashMap)cache.b.t).entrySet();
                Iterator it = entrySet2.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    Map.Entry entry = (Map.Entry)o;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    map2.put(key, value);
                }
                return (v_2) map2.get(str);
            }
        }
        return null;
    }
}
