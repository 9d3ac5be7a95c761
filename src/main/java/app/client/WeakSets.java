/*
 * Loading the class runs a static block that creates a set backed by a WeakHashMap.
 */
package app.client;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSets {
   static {
      Collections.newSetFromMap(new WeakHashMap());
   }
}
