/*
 * Defines one shared constant, an s0_2 built from two g2_2.STRING values and an empty default.
 */
package ads.events;

import com.google.protobuf.g2_2;
import com.google.protobuf.s0_2;

public abstract class FieldDefaults {
   public static final s0_2 emptyStringField = new s0_2(g2_2.STRING, g2_2.STRING, "");
}
