/*
 * Builds, once at class load, one shared s0_2 pairing g2_2.STRING keys with g2_2.MESSAGE values
 * that default to DefaultMessage's instance.
 */
package ads.events;

import com.google.protobuf.c2_2;
import com.google.protobuf.e2_2;
import com.google.protobuf.g2_2;
import com.google.protobuf.s0_2;

public abstract class MapFieldDefaults {
   public static final s0_2 defaults;

   static {
      c2_2 keyType = g2_2.STRING;
      e2_2 valueType = g2_2.MESSAGE;
      defaults = new s0_2(keyType, valueType, DefaultMessage.getDefaultInstance());
   }
}
