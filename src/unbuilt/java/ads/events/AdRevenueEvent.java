/*
 * Carries one ad revenue record: an event id, a revenue amount, country code, network name, ad
 * unit id, third-party placement id and an ad format number. Static setters write straight into a
 * given instance, and five of them also OR a bit into bitField0_ to mark their field as present.
 * newBuilder starts from the shared default instance. j gives the runtime the field list, new
 * instances, an AdRevenueEventBuilder and a lazily created parser.
 */
package ads.events;

public final class AdRevenueEvent extends com.google.protobuf.GeneratedMessageLite {
    public static final int AD_FORMAT_FIELD_NUMBER = 7;
    public static final int AD_UNIT_ID_FIELD_NUMBER = 5;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
    public static final int EVENT_ID_FIELD_NUMBER = 1;
    public static final int NETWORK_NAME_FIELD_NUMBER = 4;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int REVENUE_FIELD_NUMBER = 2;
    public static final int THIRD_PARTY_AD_PLACEMENT_ID_FIELD_NUMBER = 6;
    private static final AdRevenueEvent DEFAULT_INSTANCE = new AdRevenueEvent();
    /**
     * Keeps the number of an AdFormat2, as obtained through getNumber in setAdFormat.
     */
    private int adFormat_;
    /**
     * Presence bits: 1 revenue, 2 countryCode, 4 networkName, 8 adUnitId, 16
     * thirdPartyAdPlacementId; for example, setting revenue and then country code leaves it at 3.
     */
    private int bitField0_;
    private double revenue_;
    /**
     * String and byte fields start empty instead of null, so reading an unset field gives an empty
     * value.
     */
    private com.google.protobuf.ByteString eventId_ = com.google.protobuf.ByteString.EMPTY;
    private String countryCode_ = "";
    private String networkName_ = "";
    private String adUnitId_ = "";
    private String thirdPartyAdPlacementId_ = "";

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AdRevenueEvent.class, DEFAULT_INSTANCE);
    }

    public static void setAdUnitId(AdRevenueEvent adRevenueEvent, String adUnitId) {
        // The getClass calls throw NullPointerException on a null message or a null id before any
        // write, so a failed call leaves the message unchanged.
        adRevenueEvent.getClass();
        adUnitId.getClass();
        adRevenueEvent.bitField0_ |= 8;
        adRevenueEvent.adUnitId_ = adUnitId;
    }

    public static void setThirdPartyAdPlacementId(AdRevenueEvent adRevenueEvent, String thirdPartyAdPlacementId) {
        adRevenueEvent.getClass();
        thirdPartyAdPlacementId.getClass();
        adRevenueEvent.bitField0_ |= 16;
        adRevenueEvent.thirdPartyAdPlacementId_ = thirdPartyAdPlacementId;
    }

    /**
     * Sets no presence bit, only the number; a null adFormat throws NullPointerException at
     * getNumber.
     */
    public static void setAdFormat(AdRevenueEvent adRevenueEvent, AdFormat2 adFormat) {
        adRevenueEvent.getClass();
        adRevenueEvent.adFormat_ = adFormat.getNumber();
    }

    public static void setRevenue(AdRevenueEvent adRevenueEvent, double revenue) {
        // No null check on the message here; a null message throws at this write instead, and a
        // primitive double cannot be null.
        adRevenueEvent.bitField0_ |= 1;
        adRevenueEvent.revenue_ = revenue;
    }

    public static void setCountryCode(AdRevenueEvent adRevenueEvent, String countryCode) {
        adRevenueEvent.getClass();
        countryCode.getClass();
        adRevenueEvent.bitField0_ |= 2;
        adRevenueEvent.countryCode_ = countryCode;
    }

    public static void setNetworkName(AdRevenueEvent adRevenueEvent, String networkName) {
        adRevenueEvent.getClass();
        networkName.getClass();
        adRevenueEvent.bitField0_ |= 4;
        adRevenueEvent.networkName_ = networkName;
    }

    public static AdRevenueEventBuilder newBuilder() {
        // The cast expects createBuilder to return an AdRevenueEventBuilder, the type that
        // dispatch case 4 constructs.
        return (AdRevenueEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setEventId(AdRevenueEvent adRevenueEvent, com.google.protobuf.f_2 eventId) {
        // Only the message is null-checked, and no presence bit is set for the id.
        adRevenueEvent.getClass();
        adRevenueEvent.eventId_ = eventId;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object j(int methodId) {
        switch (MethodDispatch.HashUtils.indexOf(methodId)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // bitField0_ comes first, then the seven data fields; every name must match its
                // Java field exactly.
                Object[] objects = {"bitField0_", "eventId_", "revenue_", "countryCode_", "networkName_", "adUnitId_", "thirdPartyAdPlacementId_", "adFormat_"};
                AdRevenueEvent adRevenueEvent = DEFAULT_INSTANCE;
                return new com.google.protobuf.RawMessageInfo(adRevenueEvent, "", objects);
            case 3:
                return new AdRevenueEvent();
            case 4:
                return new AdRevenueEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Same double-checked locking as in the other messages: the second read under the lock
            // keeps a single parser.
            case 6:
                com.google.protobuf.Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (AdRevenueEvent.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new com.google.protobuf.x_2();
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
