/*
 * Holds network and display-preference hint values as message fields and registers one shared
 * default instance with y_2 when the class loads. It answers numbered operation requests through
 * j, which hands out that default instance, fresh instances, a builder or a parser that is created
 * once and then reused.
 */
package ads.events;

import com.google.protobuf.c1_2;
import com.google.protobuf.g1_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import util.EnumUnboxing;

public final class ClientHints extends y_2 {
   private int bitField0_;
   /**
    * Field numbers run from 1 to 6 in declaration order, the same order the value fields take
    * after bitField0_ in the name array built in j.
    */
   public static final int NETWORK_DOWNLINK_FIELD_NUMBER = 1;
   private double networkDownlink_;
   public static final int NETWORK_EFFECTIVE_TYPE_FIELD_NUMBER = 2;
   private String networkEffectiveType_ = "";
   public static final int NETWORK_RTT_FIELD_NUMBER = 3;
   private int networkRtt_;
   public static final int NETWORK_SAVE_DATA_FIELD_NUMBER = 4;
   private boolean networkSaveData_;
   public static final int PREFERS_COLOR_SCHEME_FIELD_NUMBER = 5;
   private String prefersColorScheme_ = "";
   public static final int PREFERS_REDUCED_MOTION_FIELD_NUMBER = 6;
   private boolean prefersReducedMotion_;
   private static final ClientHints DEFAULT_INSTANCE;
   /**
    * Volatile, so the double-checked creation in j publishes a fully built parser to other
    * threads.
    */
   private static volatile c1_2 PARSER;


 static {
      ClientHints defaultInstance = new ClientHints();
      DEFAULT_INSTANCE = defaultInstance;
      // Registration comes after the assignment, so DEFAULT_INSTANCE is already set when y_2
      // receives it.
      y_2.w(ClientHints.class, defaultInstance);
   }

   // Dispatches the generated message operations (initialization state, message info, instances, builder, parser).
   @Override
   public final Object j(int method) {
      // The incoming int is converted to an ordinal first; any ordinal above 6 reaches the default
      // branch and throws.
      switch(EnumUnboxing.ordinal(method)) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fieldNames = new Object[]{"bitField0_", "networkDownlink_", "networkEffectiveType_", "networkRtt_", "networkSaveData_", "prefersColorScheme_", "prefersReducedMotion_"};
         ClientHints defaultInstance = DEFAULT_INSTANCE;
         return new g1_2(defaultInstance, "", fieldNames);
      case 3:
         return new ClientHints();
      case 4:
         return new DeviceInfoBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         c1_2 parser = PARSER;
         if (parser == null) {
            // The second null check under the class lock stops two racing threads from each
            // creating and storing their own parser.
            synchronized(ClientHints.class) {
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
}
