/*
 * Keeps a count per key in a ConcurrentHashMap so that threads can share it, creating each counter
 * on its first use. A static helper turns names into normalized keys for that map.
 */
package vpn.state;

import app.alwayson.MappingFunction;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class KeyCounter {
   public static final X3.j_2 CAMEL_CASE_BOUNDARY = new X3.j_2("([a-z0-9])([A-Z])");
   public static final X3.j_2 NON_ALPHANUMERIC = new X3.j_2("[^a-z0-9]+");
   public final ConcurrentHashMap keyCounts = new ConcurrentHashMap<>();

   // Turns a camelCase name into a lower-case snake_case key, "unknown" if nothing is left.
   public static String normalizeKey(String name) {
      String separated = CAMEL_CASE_BOUNDARY.b(name, "$1_$2");
      String lowerCase = separated.toLowerCase(Locale.ROOT);
      String normalized = X3.l_2.y0(NON_ALPHANUMERIC.b(lowerCase, "_"), '_');
      return normalized.length() == 0 ? "unknown" : normalized;
   }

   public final void increment(String key) {
      ConcurrentHashMap counts = this.keyCounts;
      // computeIfAbsent is atomic, so concurrent first increments of a key share one counter; the
      // counter is cast to AtomicLong and incremented atomically, so no increment is lost.
      MappingFunction factory = new MappingFunction(12);
      ((AtomicLong)counts.computeIfAbsent(key, new CounterFactory(1, factory))).incrementAndGet();
   }
}
