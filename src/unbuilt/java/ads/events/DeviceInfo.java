/*
 * Message class describing a device and app build: a boot time, a simulator flag, several version
 * strings, a list of skadnetwork IDs, a screen scale, payment and ad-attribution flags, a byte
 * bitmask and a map version, with field numbers 1 to 14. A default instance is built when the
 * class loads. The dispatch method j uses it to return new instances, a builder, the field layout
 * and one lazily created parser.
 */
package ads.events;

import util.HashUtils;

public final class DeviceInfo extends com.google.protobuf.GeneratedMessageLite {
    public static final int SYSTEM_BOOT_TIME_FIELD_NUMBER = 1;
    public static final int SIMULATOR_FIELD_NUMBER = 2;
    public static final int BUILT_SDK_VERSION_FIELD_NUMBER = 3;
    public static final int SKADNETWORK_ID_FIELD_NUMBER = 4;
    public static final int SCREEN_SCALE_FIELD_NUMBER = 5;
    public static final int CAN_MAKE_PAYMENTS_FIELD_NUMBER = 6;
    public static final int XCODE_VERSION_FIELD_NUMBER = 7;
    public static final int XCODE_BUILD_VERSION_FIELD_NUMBER = 8;
    public static final int XCODE_SDK_BUILD_VERSION_FIELD_NUMBER = 9;
    public static final int BUNDLE_VERSION_FULL_FIELD_NUMBER = 10;
    public static final int USER_INTERFACE_IDIOM_FIELD_NUMBER = 11;
    public static final int AD_ATTRIBUTION_KIT_SUPPORTED_FIELD_NUMBER = 12;
    public static final int SKADNETWORK_BITMASK_FIELD_NUMBER = 13;
    public static final int SKADNETWORK_MAP_VERSION_FIELD_NUMBER = 14;
    private static final DeviceInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    /**
     * Numeric and boolean fields rely on Java defaults, so a new instance holds 0 or false until
     * they are set.
     */
    private long systemBootTime_;
    private boolean simulator_;
    private String builtSdkVersion_;
    private com.google.protobuf.Internal.ProtobufList skadnetworkId_;
    private int screenScale_;
    private boolean canMakePayments_;
    private String xcodeVersion_;
    private String xcodeBuildVersion_;
    private String xcodeSdkBuildVersion_;
    private String bundleVersionFull_;
    private int userInterfaceIdiom_;
    private boolean adAttributionKitSupported_;
    private com.google.protobuf.ByteString skadnetworkBitmask_;
    private int skadnetworkMapVersion_;
    /**
     * It is listed first in the field-name array of dispatch case 2, ahead of the 14 data fields
     * in field-number order.
     */
    private int bitField0_;

    static {
        DEFAULT_INSTANCE = new DeviceInfo();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    public DeviceInfo() {
        this.builtSdkVersion_ = "";
        // List, string and byte fields start as empty values from the runtime rather than null, so
        // code that reads a new instance sees empty values, never null.
        this.skadnetworkId_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        this.xcodeVersion_ = "";
        this.xcodeBuildVersion_ = "";
        this.xcodeSdkBuildVersion_ = "";
        this.bundleVersionFull_ = "";
        this.skadnetworkBitmask_ = com.google.protobuf.ByteString.EMPTY;
    }

    // Protobuf-lite runtime dispatch, selected by method index.
    @Override
    public final Object j(final int n) {
        switch (HashUtils.ordinal(n)) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The names array has 15 entries: bitField0_ followed by the fields for numbers 1
                // through 14. Adding a field means updating the constants, the field declarations
                // and this array together.
                return new com.google.protobuf.g1_2(DeviceInfo.DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "systemBootTime_", "simulator_", "builtSdkVersion_", "skadnetworkId_", "screenScale_", "canMakePayments_", "xcodeVersion_", "xcodeBuildVersion_", "xcodeSdkBuildVersion_", "bundleVersionFull_", "userInterfaceIdiom_", "adAttributionKitSupported_", "skadnetworkBitmask_", "skadnetworkMapVersion_",});
            }
            case 3: {
                return new DeviceInfo();
            }
            case 4: {
                return new DeviceInfoBuilder(DeviceInfo.DEFAULT_INSTANCE);
            }
            case 5: {
                return DeviceInfo.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.Parser parser;
                // The volatile PARSER is first read without the lock, then checked again under the
                // class lock, so only one parser is ever stored even when threads race.
                if ((parser = DeviceInfo.PARSER) == null) {
                    synchronized (DeviceInfo.class) {
                        if ((parser = DeviceInfo.PARSER) == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            DeviceInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
}
