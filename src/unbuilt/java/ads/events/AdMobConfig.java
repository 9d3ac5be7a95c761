/*
 * Holds a single nested AdOperationsConfig in admob_, next to the int bitField0_, and registers
 * one shared default instance with y_2 when the class loads. The base class gets everything else
 * through j, chosen by index: a byte constant, null, a g1_2 built from the field names, a new
 * message, a DeviceInfoBuilder, the default instance, or a parser created on first request.
 * getAdmob never returns null.
 */
package ads.events;

import com.google.protobuf.c1_2;
import com.google.protobuf.g1_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import util.HashUtils;

public final class AdMobConfig extends y_2 {
   public static final int ADMOB_FIELD_NUMBER = 1;
   /**
    * Volatile so that the double-checked creation in case 6 hands other threads a fully built
    * parser.
    */
   private static volatile c1_2 PARSER;
   private static final AdMobConfig DEFAULT_INSTANCE = new AdMobConfig();
   private AdOperationsConfig admob_;
   private int bitField0_;

   static {
      // Static initialisers run in textual order, so DEFAULT_INSTANCE is already assigned here and
      // is not null when registered.
      y_2.w(AdMobConfig.class, DEFAULT_INSTANCE);
   }

   public static AdMobConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Dispatches the generated-message operations by their ordinal.
   @Override
   public final Object j(int method) {
      AdMobConfig instance;
      switch (HashUtils.ordinalOf(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"bitField0_", "admob_"};
            instance = DEFAULT_INSTANCE;
            return new g1_2(instance, "", objects);
         case 3:
            return new AdMobConfig();
         case 4:
            return new DeviceInfoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            c1_2 parser;
            // The first read skips the lock once a parser exists, and the second read inside the
            // lock keeps two threads from each creating one.
            if ((parser = PARSER) == null) {
               Class lock = AdMobConfig.class;
               synchronized (lock) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new x_2();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final AdOperationsConfig getAdmob() {
      AdOperationsConfig admob = this.admob_;
      // An unset field yields AdOperationsConfig's default instance instead of null.
      admob = admob == null ? AdOperationsConfig.getDefaultInstance() : admob;
      return admob;
   }
}
