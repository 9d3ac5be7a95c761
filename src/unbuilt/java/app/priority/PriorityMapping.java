/*
 * Maps i5.c_2 priorities to integers and back: DEFAULT 0, VERY_LOW 1, HIGHEST 2. The static block
 * fills the HashMap, then copies each entry reversed into the SparseArray. The three values are
 * distinct, so iteration order does not matter.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.gms.internal.measurement.w1_2;

import i5.c_2;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
   public static final SparseArray valueMap = new SparseArray();
   public static final HashMap priorityValues = new HashMap();

   static {
      priorityValues.put(c_2.DEFAULT, 0);
      priorityValues.put(c_2.VERY_LOW, 1);
      priorityValues.put(c_2.HIGHEST, 2);
      Iterator iterator = priorityValues.keySet().iterator();

      while(iterator.hasNext()) {
         c_2 priority = (c_2)iterator.next();
         valueMap.append((Integer)priorityValues.get(priority), priority);
      }

   }

   /**
    * A c_2 constant outside these three, or null, throws IllegalStateException naming it.
    */
   public static int priorityToValue(c_2 priority) {
      StringBuilder message = new StringBuilder();
      Integer value = (Integer)priorityValues.get(priority);
      if (value == null) {
         message.append("PriorityMapping is missing known Priority value ");
         message.append(priority);
         throw new IllegalStateException(message.toString());
      } else {
         return value;
      }
   }

   /**
    * Any value other than 0, 1 or 2, such as 5, throws IllegalArgumentException.
    */
   public static c_2 valueToPriority(int value) {
      c_2 priority = (c_2)valueMap.get(value);
      if (priority == null) {
         throw new IllegalArgumentException(w1_2.i(value, "Unknown Priority for value "));
      } else {
         return priority;
      }
   }
}
