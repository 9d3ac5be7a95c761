/*
 * Message holding a client timestamp and three float coordinates, with one default instance
 * registered at class load and a parser created on first request. The static setters write fields
 * directly, and only the timestamp setter records presence in bitField0_.
 */
package ads.events;

import com.google.protobuf.c1_2;
import com.google.protobuf.g1_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import n.HashUtils;

public final class LocationSample extends y_2 {
   public static final int CLIENT_TIMESTAMP_FIELD_NUMBER = 1;
   private static final LocationSample DEFAULT_INSTANCE;
   private static volatile c1_2 PARSER;
   public static final int X_FIELD_NUMBER = 2;
   public static final int Y_FIELD_NUMBER = 3;
   public static final int Z_FIELD_NUMBER = 4;
   /**
    * Bit 1 is set once a client timestamp is assigned, and the float fields have no presence bit.
    */
   private int bitField0_;
   private p1_2 clientTimestamp_;
   private float x_;
   private float y_;
   private float z_;

   static {
      // Registers the default instance through y_2.w at class load, so j can return it and build
      // builders from it.
      LocationSample instance = new LocationSample();
      DEFAULT_INSTANCE = instance;
      y_2.w(LocationSample.class, instance);
   }

   public static void setX(final LocationSample sample, final float value) {
      sample.x_ = value;
   }

   public static void setY(final LocationSample sample, final float value) {
      sample.y_ = value;
   }

   public static void setZ(final LocationSample sample, final float value) {
      sample.z_ = value;
   }

   public static SampleBuilder createBuilder() {
      return (SampleBuilder)DEFAULT_INSTANCE.i();
   }

   public static void setClientTimestamp(final LocationSample sample, final p1_2 value) {
      // Fails with a NullPointerException on a null sample before any field changes.
      sample.getClass();
      sample.clientTimestamp_ = value;
      sample.bitField0_ |= 1;
   }

   @Override
   public final Object j(final int method) {
      // The cases match the result of HashUtils.ordinal, not the raw argument.
      switch (HashUtils.ordinal(method)) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new LocationSample();
         case 4:
            return new SampleBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile read skips the lock once PARSER is set, and the re-read inside the lock
            // stops two threads from each creating a parser.
            c1_2 parser = PARSER;
            if (parser == null) {
               c1_2 created;
               synchronized (LocationSample.class) {
                  created = PARSER;
                  if (created == null) {
                     created = new x_2();
                     PARSER = created;
                  }
               }
               return created;
            }

            return parser;
         default:
            // Rejects any ordinal outside 0 to 6.
            throw new UnsupportedOperationException();
      }
   }
}
