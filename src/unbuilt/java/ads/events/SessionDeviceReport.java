/*
 * A protobuf-lite message for a session report. It holds session counters, static and dynamic
 * device info, campaign state, an impression opportunity id and a payload. Each static setter
 * writes one field on the given instance. The four message-typed setters also OR a presence bit
 * into bitField0_, while the two ByteString fields start as ByteString.EMPTY and carry no bit. The
 * library drives the class through j, which by index returns the schema, new instances, builders,
 * the shared default instance or a lazily created parser.
 */
package ads.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.x_2;

import util.HashUtils;

public final class SessionDeviceReport extends com.google.protobuf.GeneratedMessageLite {
   private static final SessionDeviceReport DEFAULT_INSTANCE = new SessionDeviceReport();
   /**
    * This field is volatile so that a parser published under the class lock in j is fully visible
    * to threads that read it without the lock.
    */
   private static volatile Parser PARSER;
   public static final int CAMPAIGN_STATE_FIELD_NUMBER = 4;
   public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 3;
   public static final int IMPRESSION_OPPORTUNITY_ID_FIELD_NUMBER = 5;
   public static final int PAYLOAD_FIELD_NUMBER = 6;
   public static final int SESSION_COUNTERS_FIELD_NUMBER = 1;
   public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 2;
   // Presence bits: 1 session counters, 2 static info, 4 dynamic info, 8 campaign state.
   private int bitField0_;
   private HandleUpdateContinuation campaignState_;
   private ByteString impressionOpportunityId_ = ByteString.EMPTY;
   private ByteString payload_ = ByteString.EMPTY;
   private DynamicDeviceInfo dynamicDeviceInfo_;
   private ProfileStats sessionCounters_;
   private StaticDeviceInfo staticDeviceInfo_;

   static {
      // Registers the default instance at class load, so the library can find it for this class
      // before any instance is built.
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SessionDeviceReport.class, DEFAULT_INSTANCE);
   }

   public static void setCampaignState(SessionDeviceReport report, HandleUpdateContinuation campaignState) {
      // This dereferences report, so a null report fails here with a NullPointerException before
      // any field is written. Every setter opens with the same guard.
      report.getClass();
      report.campaignState_ = campaignState;
      // The OR keeps bits set by earlier setters, so setting campaign state after static info
      // leaves bitField0_ at 2 | 8 = 10.
      report.bitField0_ |= 8;
   }

   public static void setImpressionOpportunityId(SessionDeviceReport report, ByteString impressionOpportunityId) {
      report.getClass();
      // Only the field changes here, and bitField0_ stays as it was; setPayload works the same
      // way.
      report.impressionOpportunityId_ = impressionOpportunityId;
   }

   public static void setPayload(SessionDeviceReport report, ByteString payload) {
      report.getClass();
      report.payload_ = payload;
   }

   public static void setStaticDeviceInfo(SessionDeviceReport report, StaticDeviceInfo staticDeviceInfo) {
      report.getClass();
      report.staticDeviceInfo_ = staticDeviceInfo;
      report.bitField0_ |= 2;
   }

   public static void setDynamicDeviceInfo(SessionDeviceReport report, DynamicDeviceInfo dynamicDeviceInfo) {
      report.getClass();
      report.dynamicDeviceInfo_ = dynamicDeviceInfo;
      report.bitField0_ |= 4;
   }

   public static StatsBuilderBase newBuilder() {
      // Casts the default instance's builder to StatsBuilderBase, the type the builder case of j
      // constructs.
      return (StatsBuilderBase) DEFAULT_INSTANCE.createBuilder();
   }

   public static void setSessionCounters(SessionDeviceReport report, ProfileStats sessionCounters) {
      report.getClass();
      report.sessionCounters_ = sessionCounters;
      report.bitField0_ |= 1;
   }

   // Protobuf-lite dispatch: initialization state, message info, instances, builder and parser.
   @Override
   public final Object j(int method) {
      switch (HashUtils.ordinal(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            // Lists the presence word first, then field names in field-number order 1 through 6,
            // matching the constants above.
            Object[] fields = new Object[]{"bitField0_", "sessionCounters_", "staticDeviceInfo_", "dynamicDeviceInfo_", "campaignState_", "impressionOpportunityId_", "payload_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new SessionDeviceReport();
         case 4:
            return new StatsBuilderBase(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The unlocked read is the fast path once a parser exists. The re-read inside the lock
            // stops two racing threads from each creating a parser.
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (SessionDeviceReport.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new x_2();
                     PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            // Any index the switch does not handle ends here.
            throw new UnsupportedOperationException();
      }
   }
}
