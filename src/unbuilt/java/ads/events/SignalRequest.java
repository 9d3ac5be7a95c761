/*
 * Holds one request's token, session, device, consent and ad-placement data as a protobuf-lite
 * message whose mutable state lives in private fields plus one presence bitmask, bitField0_. The
 * static setters write a field on a given instance and, for most fields, set one bit in
 * bitField0_; the has-methods read those bits back. The method j answers the protobuf runtime by
 * ordinal: it supplies the field-layout table, new instances, a ProtoValue builder, the shared
 * default instance and a lazily created parser. The default instance is built and registered in
 * static initialization, before newBuilder can use it.
 */
package ads.events;

import java.util.Collections;
import java.util.Map;

/** Generated message holding the token and signal data of a request. */
public final class SignalRequest extends com.google.protobuf.GeneratedMessageLite {
  /**
   * Wire field numbers; they do not follow declaration order, e.g. token id is 1 while wasm data
   * is 26.
   */
  public static final int AD_FORMAT_FIELD_NUMBER = 15;
  public static final int BANNER_SIZE_FIELD_NUMBER = 22;
  public static final int CAMPAIGN_STATE_FIELD_NUMBER = 10;
  public static final int CLIENT_INFO_FIELD_NUMBER = 4;
  public static final int DATA_LIBRARY_COMMON_ATTRIBUTES_FIELD_NUMBER = 25;
  public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 8;
  public static final int EXTERNAL_USER_IDENTIFIER_FIELD_NUMBER = 24;
  public static final int EXTRAS_FIELD_NUMBER = 19;
  public static final int INITIALIZATION_DATA_FIELD_NUMBER = 14;
  public static final int LIMITED_SESSION_TOKEN_FIELD_NUMBER = 13;
  public static final int MEDIATION_AD_UNIT_ID_FIELD_NUMBER = 23;
  public static final int MEDIATION_INFO_FIELD_NUMBER = 20;
  public static final int OFFERWALL_ENABLED_FIELD_NUMBER = 18;
  /**
   * Created on first request in j case 6 and shared afterwards; volatile so a parser published
   * under the lock is seen by threads that read it without locking.
   */
  private static volatile com.google.protobuf.Parser PARSER;
  public static final int PII_FIELD_NUMBER = 9;
  public static final int PLACEMENT_ID_FIELD_NUMBER = 21;
  public static final int SCAR_SIGNALS_COLLECTED_FIELD_NUMBER = 12;
  public static final int SESSION_COUNTERS_FIELD_NUMBER = 6;
  public static final int SESSION_TOKEN_FIELD_NUMBER = 3;
  public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 7;
  public static final int TCF_FIELD_NUMBER = 11;
  public static final int TEST_DATA_FIELD_NUMBER = 16;
  public static final int TIMESTAMPS_FIELD_NUMBER = 5;
  public static final int TOKEN_COUNTERS_FIELD_NUMBER = 17;
  public static final int TOKEN_ID_FIELD_NUMBER = 1;
  public static final int TOKEN_NUMBER_FIELD_NUMBER = 2;
  public static final int WASM_DATA_FIELD_NUMBER = 26;

  /** Default instance lookup and registration. */
  private static final SignalRequest DEFAULT_INSTANCE = new SignalRequest();

  /**
   * Stores the enum's numeric value, not the enum object, as setAdFormat writes value.getNumber().
   */
  private int adFormat_;
  private BannerSize bannerSize_;

  /** Presence bits of the optional fields. */
  private int bitField0_;

  /**
   * Message-typed fields stay null until their setter runs; whether they are set is read from
   * bitField0_, not from a null check.
   */
  private HandleUpdateContinuation campaignState_;
  private ServerRequest clientInfo_;
  private DynamicDeviceInfo dynamicDeviceInfo_;
  private BooleanContinuation2 initializationData_;
  private LimitedSessionToken limitedSessionToken_;
  private MediationInfoProto mediationInfo_;
  private boolean offerwallEnabled_;
  private PiiData pii_;
  private boolean scarSignalsCollected_;
  private ProfileStats sessionCounters_;
  private StaticDeviceInfo staticDeviceInfo_;
  private TestData testData_;
  private ForegroundDurationMessage timestamps_;
  private MatchStats tokenCounters_;
  private int tokenNumber_;
  /**
   * Starts as the library's shared empty map, so it must be copied before any write; mutableExtras
   * does this.
   */
  private com.google.protobuf.MapFieldLite extras_ = com.google.protobuf.MapFieldLite.EMPTY_MAP_FIELD;
  private com.google.protobuf.ByteString tokenId_;
  private com.google.protobuf.ByteString sessionToken_;
  private com.google.protobuf.ByteString tcf_;
  private String placementId_;
  private String mediationAdUnitId_;
  private String externalUserIdentifier_;
  private com.google.protobuf.ByteString dataLibraryCommonAttributes_;
  private com.google.protobuf.ByteString wasmData_;

  static {
    // Static initializers run in text order, so DEFAULT_INSTANCE is already constructed when it is
    // registered here.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SignalRequest.class, DEFAULT_INSTANCE);
  }

  public SignalRequest() {
    // Bytes and string fields start as ByteString.EMPTY or "" so they are never null on a fresh
    // instance.
    com.google.protobuf.ByteString empty = com.google.protobuf.ByteString.EMPTY;
    tokenId_ = empty;
    sessionToken_ = empty;
    tcf_ = empty;
    placementId_ = "";
    mediationAdUnitId_ = "";
    externalUserIdentifier_ = "";
    dataLibraryCommonAttributes_ = empty;
    wasmData_ = empty;
  }

  /**
   * Sets no presence bit; tokenId, placementId and tokenNumber are written the same way.
   */
  public static void setSessionToken(SignalRequest instance, com.google.protobuf.ByteString value) {
    // getClass on a null instance throws NullPointerException before any field is written.
    instance.getClass();
    instance.sessionToken_ = value;
  }

  public static void setClientInfo(SignalRequest instance, ServerRequest value) {
    instance.getClass();
    instance.clientInfo_ = value;
    // Each optional field owns one bit: clientInfo 0x1, timestamps 0x2, sessionCounters 0x4 and so
    // on upward; setters only OR bits in and never clear them.
    instance.bitField0_ |= 1;
  }

  public static void setTimestamps(SignalRequest instance, ForegroundDurationMessage value) {
    instance.getClass();
    instance.timestamps_ = value;
    instance.bitField0_ |= 2;
  }

  public static void setSessionCounters(SignalRequest instance, ProfileStats value) {
    instance.getClass();
    instance.sessionCounters_ = value;
    instance.bitField0_ |= 4;
  }

  public static void setStaticDeviceInfo(SignalRequest instance, StaticDeviceInfo value) {
    instance.getClass();
    // Unlike the other message setters here, this one also rejects a null value through getClass.
    value.getClass();
    instance.staticDeviceInfo_ = value;
    instance.bitField0_ |= 8;
  }

  public static void setDynamicDeviceInfo(SignalRequest instance, DynamicDeviceInfo value) {
    instance.getClass();
    instance.dynamicDeviceInfo_ = value;
    instance.bitField0_ |= 0x10;
  }

  public static void setPii(SignalRequest instance, PiiData value) {
    instance.getClass();
    instance.pii_ = value;
    instance.bitField0_ |= 0x20;
  }

  public static void setCampaignState(SignalRequest instance, HandleUpdateContinuation value) {
    instance.getClass();
    instance.campaignState_ = value;
    instance.bitField0_ |= 0x40;
  }

  public static void setTcf(SignalRequest instance, com.google.protobuf.ByteString value) {
    instance.getClass();
    instance.bitField0_ |= 0x80;
    instance.tcf_ = value;
  }

  public static void setLimitedSessionToken(SignalRequest instance, LimitedSessionToken value) {
    instance.getClass();
    instance.limitedSessionToken_ = value;
    // The setters shown jump from 0x80 for tcf to 0x200 here; none of them sets 0x100.
    instance.bitField0_ |= 0x200;
  }

  public static void setInitializationData(SignalRequest instance, BooleanContinuation2 value) {
    instance.getClass();
    instance.initializationData_ = value;
    instance.bitField0_ |= 0x400;
  }

  public static void setAdFormat(SignalRequest instance, AdFormat2 value) {
    instance.getClass();
    // A null value throws NullPointerException here, before the presence bit is set.
    instance.adFormat_ = value.getNumber();
    instance.bitField0_ |= 0x800;
  }

  public static void setTestData(SignalRequest instance, TestData value) {
    instance.getClass();
    instance.testData_ = value;
    instance.bitField0_ |= 0x1000;
  }

  public static void setTokenCounters(SignalRequest instance, MatchStats value) {
    instance.getClass();
    instance.tokenCounters_ = value;
    instance.bitField0_ |= 0x2000;
  }

  /**
   * Performs no null check on instance; a null one fails on the bitField0_ access instead.
   */
  public static void setOfferwallEnabled(SignalRequest instance, boolean value) {
    instance.bitField0_ |= 0x4000;
    instance.offerwallEnabled_ = value;
  }

  /** Returns the extras map, copying it first if it is not mutable. */
  public static com.google.protobuf.MapFieldLite mutableExtras(SignalRequest instance) {
    com.google.protobuf.MapFieldLite extras = instance.extras_;
    // Copy-on-write: an immutable map, such as the shared empty one the field starts with, is
    // replaced by a mutable copy, so the caller always gets a map it can change.
    if (!extras.isMutable) {
      instance.extras_ = extras.mutableCopy();
    }
    // Returns the field rather than the local, so after a copy the caller receives the new map.
    return instance.extras_;
  }

  public static void setMediationInfo(SignalRequest instance, MediationInfoProto value) {
    instance.getClass();
    instance.mediationInfo_ = value;
    instance.bitField0_ |= 0x8000;
  }

  /**
   * Sets no presence bit, while setMediationAdUnitId and setExternalUserIdentifier do.
   */
  public static void setPlacementId(SignalRequest instance, String value) {
    instance.getClass();
    instance.placementId_ = value;
  }

  public static void setBannerSize(SignalRequest instance, BannerSize value) {
    instance.getClass();
    instance.bannerSize_ = value;
    instance.bitField0_ |= 0x10000;
  }

  public static void setMediationAdUnitId(SignalRequest instance, String value) {
    instance.getClass();
    instance.bitField0_ |= 0x20000;
    instance.mediationAdUnitId_ = value;
  }

  public static void setExternalUserIdentifier(SignalRequest instance, String value) {
    instance.getClass();
    instance.bitField0_ |= 0x40000;
    instance.externalUserIdentifier_ = value;
  }

  public static void setDataLibraryCommonAttributes(SignalRequest instance, com.google.protobuf.ByteString value) {
    instance.getClass();
    instance.bitField0_ |= 0x80000;
    instance.dataLibraryCommonAttributes_ = value;
  }

  public static void setWasmData(SignalRequest instance, com.google.protobuf.ByteString value) {
    instance.getClass();
    instance.bitField0_ |= 0x100000;
    instance.wasmData_ = value;
  }

  public static void setTokenId(SignalRequest instance, com.google.protobuf.ByteString value) {
    instance.getClass();
    instance.tokenId_ = value;
  }

  /**
   * Creates a builder for a new SignalRequest.
   * @return The builder for a new message.
   */
  public static ProtoValue newBuilder() {
    // Builds from the shared default instance through the runtime, which calls j case 4 to make
    // the ProtoValue.
    return (ProtoValue) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setTokenNumber(SignalRequest instance, int value) {
    instance.tokenNumber_ = value;
  }

  /**
   * The view wraps the map object held now; if mutableExtras later replaces extras_ with a copy,
   * an earlier view keeps showing the old map.
   */
  public final Map getExtrasMap() {
    return Collections.unmodifiableMap(extras_);
  }

  public final boolean hasInitializationData() {
    // For example, after setInitializationData alone bitField0_ is 0x400, so this returns true
    // while hasLimitedSessionToken gives 0x400 & 0x200 = 0 and returns false.
    return (bitField0_ & 0x400) != 0;
  }

  public final boolean hasLimitedSessionToken() {
    return (bitField0_ & 0x200) != 0;
  }

  @Override
  public final Object j(int method) {
    // The runtime passes an int that is mapped to an ordinal; each case supplies one kind of
    // object and any other ordinal is rejected.
    switch (protoutil.MethodOrdinal.ordinalOf(method)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // Starts with bitField0_, then lists fields in wire-number order from tokenId (1) to
        // wasmData (26); the extras entry is followed by its map default entry.
        Object[] objects = {"bitField0_", "tokenId_", "tokenNumber_", "sessionToken_", "clientInfo_",
            "timestamps_", "sessionCounters_", "staticDeviceInfo_", "dynamicDeviceInfo_", "",
            "campaignState_", "", "scarSignalsCollected_", "limitedSessionToken_",
            "initializationData_", "adFormat_", "testData_", "tokenCounters_", "offerwallEnabled_",
            "extras_", ExtrasEntryDefaults.defaultEntry, "mediationInfo_", "placementId_", "bannerSize_",
            "mediationAdUnitId_", "externalUserIdentifier_", "dataLibraryCommonAttributes_", "wasmData_"};
        SignalRequest defaultInstance = DEFAULT_INSTANCE;
        // Pairs the layout table with the default instance so the runtime can read and write these
        // private fields by name.
        return new com.google.protobuf.RawMessageInfo(defaultInstance, "", objects);
      }
      case 3:
        // Returns a fresh instance with the constructor's empty defaults, not a copy of
        // DEFAULT_INSTANCE.
        return new SignalRequest();
      case 4:
        return new ProtoValue(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Reads the volatile field once into a local so the fast path costs one volatile read.
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          com.google.protobuf.Parser created;
          // Double-checked locking: the second read under the class lock keeps two racing threads
          // from each creating and publishing a parser.
          synchronized (SignalRequest.class) {
            created = PARSER;
            if (created == null) {
              created = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
              PARSER = created;
            }
          }
          return created;
        }
        return parser;
      }
      default:
        // Any ordinal other than 0 to 6 lands here.
        throw new UnsupportedOperationException();
    }
  }
}
