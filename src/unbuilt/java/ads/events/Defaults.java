/*
 * Holds one shared s0_2, built with the STRING field type in both type slots and an empty-string
 * default.
 */
package ads.events;

import com.google.protobuf.c2_2;
import com.google.protobuf.g2_2;
import com.google.protobuf.s0_2;

public abstract class Defaults {
    public static final s0_2 emptyString;

    static {
        c2_2 fieldType = g2_2.STRING;
        emptyString = new s0_2(fieldType, fieldType, "");
    }
}
