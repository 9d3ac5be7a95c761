/*
 * Holds exactly one of many request kinds in a single slot: value_ keeps the message and
 * valueCase_ records which kind it is, using the same numbers as the FIELD_NUMBER constants. Each
 * static setter replaces both together, so setting a second kind discards the first. Readers check
 * valueCase_ before casting value_ and fall back to a default instance when the slot holds another
 * kind. j hands the slot and its possible message classes to the runtime, and supplies instances,
 * a ConfigBuilder and a lazily created parser.
 */
package ads.events;

public final class SdkRequest extends com.google.protobuf.GeneratedMessageLite {
    public static final int AD_DATA_REFRESH_REQUEST_FIELD_NUMBER = 9;
    public static final int AD_PLAYER_CONFIG_REQUEST_FIELD_NUMBER = 6;
    public static final int AD_REQUEST_FIELD_NUMBER = 3;
    public static final int AD_REVENUE_EVENT_REQUEST_FIELD_NUMBER = 13;
    public static final int AD_VIEWER_REQUEST_FIELD_NUMBER = 17;
    public static final int AUDIENCE_MANAGEMENT_REQUEST_FIELD_NUMBER = 12;
    public static final int DIAGNOSTIC_EVENT_REQUEST_FIELD_NUMBER = 5;
    public static final int GET_TOKEN_EVENT_REQUEST_FIELD_NUMBER = 7;
    public static final int INITIALIZATION_COMPLETED_EVENT_REQUEST_FIELD_NUMBER = 10;
    public static final int INITIALIZATION_REQUEST_FIELD_NUMBER = 2;
    public static final int LIFECYCLE_EVENT_REQUEST_FIELD_NUMBER = 15;
    public static final int MONITORING_EVENT_REQUEST_FIELD_NUMBER = 14;
    public static final int OPERATIVE_EVENT_FIELD_NUMBER = 4;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int PRIVACY_UPDATE_REQUEST_FIELD_NUMBER = 8;
    public static final int REWARDED_OFFERS_REQUEST_FIELD_NUMBER = 16;
    public static final int TRANSACTION_EVENT_REQUEST_FIELD_NUMBER = 11;
    private static final SdkRequest DEFAULT_INSTANCE = new SdkRequest();
    /**
     * Holds whatever message valueCase_ names; it is null while valueCase_ is 0.
     */
    private Object value_;
    /**
     * 0 means nothing is set; otherwise it is the field number of the held message, for example 5
     * after setDiagnosticEventRequest.
     */
    private int valueCase_ = 0;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SdkRequest.class, DEFAULT_INSTANCE);
    }

    public static void setLifecycleEventRequest(SdkRequest sdkRequest, LifecycleEventRequest value) {
        // A null request throws here, before value_ or valueCase_ changes.
        sdkRequest.getClass();
        // value_ and valueCase_ are always written as a pair; if they got out of step, a getter
        // would cast the wrong type.
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 15;
    }

    public static void setAdViewerRequest(SdkRequest sdkRequest, SessionDeviceReport value) {
        sdkRequest.getClass();
        sdkRequest.value_ = value;
        // Case 17 is AD_VIEWER_REQUEST_FIELD_NUMBER, although the value passed in is a
        // SessionDeviceReport.
        sdkRequest.valueCase_ = 17;
    }

    public static void setInitializationRequest(SdkRequest sdkRequest, InitializationRequest value) {
        sdkRequest.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 2;
    }

    public static void setAdRequest(SdkRequest sdkRequest, AdRequest value) {
        sdkRequest.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 3;
    }

    public static void setOperativeEvent(SdkRequest sdkRequest, OperativeEvent value) {
        sdkRequest.getClass();
        // The value is checked too, so a null OperativeEvent throws before the slot changes.
        value.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 4;
    }

    public static void setDiagnosticEventRequest(SdkRequest sdkRequest, DiagnosticEventRequest value) {
        sdkRequest.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 5;
    }

    public static void setAdPlayerConfigRequest(SdkRequest sdkRequest, AdPlayerConfigRequest value) {
        sdkRequest.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 6;
    }

    public static void setPrivacyUpdateRequest(SdkRequest sdkRequest, VersionedContent value) {
        sdkRequest.getClass();
        sdkRequest.value_ = value;
        // Case 8 is PRIVACY_UPDATE_REQUEST_FIELD_NUMBER, stored with a VersionedContent value.
        sdkRequest.valueCase_ = 8;
    }

    public static void setAdDataRefreshRequest(SdkRequest sdkRequest, AdDataRefreshRequest value) {
        sdkRequest.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 9;
    }

    public static void setInitializationCompletedEventRequest(SdkRequest sdkRequest, InitializationCompletedEventRequest value) {
        sdkRequest.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 10;
    }

    public static void setTransactionEventRequest(SdkRequest sdkRequest, PurchaseEvent value) {
        sdkRequest.getClass();
        // A null PurchaseEvent throws before the slot is touched, just as a null OperativeEvent
        // does above.
        value.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 11;
    }

    public static SdkRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigBuilder newBuilder() {
        // The cast expects createBuilder to return a ConfigBuilder, the type that dispatch case 4
        // constructs.
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setAdRevenueEventRequest(SdkRequest sdkRequest, AdRevenueEventRequest value) {
        sdkRequest.getClass();
        value.getClass();
        sdkRequest.value_ = value;
        sdkRequest.valueCase_ = 13;
    }

    public final DiagnosticEventRequest getDiagnosticEventRequest() {
        // Worked example: after setAdRequest, valueCase_ is 3, so this returns
        // DiagnosticEventRequest.getDefaultInstance() instead of casting an AdRequest, which would
        // throw ClassCastException.
        if (this.valueCase_ == 5) {
            return (DiagnosticEventRequest) this.value_;
        }
        return DiagnosticEventRequest.getDefaultInstance();
    }

    public final boolean hasDiagnosticEventRequest() {
        // This becomes false as soon as a setter for another kind overwrites the slot.
        return this.valueCase_ == 5;
    }

    public final boolean hasInitializationRequest() {
        return this.valueCase_ == 2;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object j(int methodId) {
        switch (MethodDispatch.HashUtils.indexOf(methodId)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // After the two slot names come the message classes in ascending order of their
                // field numbers, 2 through 17, matching the setters' case values: for example,
                // PurchaseEvent is eleventh-numbered at 11 and SessionDeviceReport is last at 17.
                Object[] objects = {"value_", "valueCase_", InitializationRequest.class, AdRequest.class, OperativeEvent.class, DiagnosticEventRequest.class, AdPlayerConfigRequest.class, GetTokenEventRequest.class, VersionedContent.class, AdDataRefreshRequest.class, InitializationCompletedEventRequest.class, PurchaseEvent.class, AudienceManagementRequest.class, AdRevenueEventRequest.class, DeviceReport.class, LifecycleEventRequest.class, EntryPointCursor.class, SessionDeviceReport.class};
                SdkRequest sdkRequest = DEFAULT_INSTANCE;
                return new com.google.protobuf.RawMessageInfo(sdkRequest, "", objects);
            case 3:
                return new SdkRequest();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once a parser exists, and the read inside the
                // lock makes sure only one parser is created.
                com.google.protobuf.Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (SdkRequest.class) {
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
