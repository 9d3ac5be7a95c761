/*
 * Carries a snapshot of 23 device readings as a protobuf lite message: network flags, volume and
 * screen brightness, uptime clocks, disk and JVM memory figures, charging type, and display
 * accessibility settings. Each static setter writes one field of the passed message in place and
 * ORs that field's presence bit into bitField0_. j turns an index from HashUtils.getMethodIndex
 * into one of several results: the field-name table, a fresh message, an ActiveRequest around
 * DEFAULT_INSTANCE, the default instance itself, or a lazily built parser. DEFAULT_INSTANCE is set
 * by the static initializer.
 */
package ads.events;

import util.HashUtils;

public final class DeviceStateInfo extends com.google.protobuf.y_2 {
    public static final int ACCESSIBILITY_DISPLAY_DALTONIZER_FIELD_NUMBER = 22;
    public static final int ADB_ENABLED_FIELD_NUMBER = 5;
    public static final int AIRPLANE_MODE_FIELD_NUMBER = 11;
    public static final int ANIMATOR_SCALE_FIELD_NUMBER = 21;
    public static final int CHARGING_TYPE_FIELD_NUMBER = 15;
    public static final int DEVICE_ELAPSED_REALTIME_FIELD_NUMBER = 10;
    public static final int DEVICE_UP_TIME_FIELD_NUMBER = 9;
    public static final int DISPLAY_INVERSION_ENABLED_FIELD_NUMBER = 23;
    public static final int FONT_SCALE_FIELD_NUMBER = 20;
    public static final int FREE_DISK_SPACE_INTERNAL_FIELD_NUMBER = 16;
    public static final int JVM_FREE_MEMORY_FIELD_NUMBER = 18;
    public static final int JVM_TOTAL_MEMORY_FIELD_NUMBER = 19;
    public static final int MAX_VOLUME_FIELD_NUMBER = 8;
    public static final int NETWORK_CAPABILITY_TRANSPORTS_FIELD_NUMBER = 14;
    public static final int NETWORK_CONNECTED_FIELD_NUMBER = 1;
    public static final int NETWORK_METERED_FIELD_NUMBER = 3;
    public static final int NETWORK_TYPE_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.c1_2 PARSER;
    public static final int SCREEN_BRIGHTNESS_FIELD_NUMBER = 17;
    public static final int SD_CARD_PRESENT_FIELD_NUMBER = 13;
    public static final int STAY_ON_WHILE_PLUGGED_IN_FIELD_NUMBER = 12;
    public static final int TELEPHONY_MANAGER_NETWORK_TYPE_FIELD_NUMBER = 4;
    public static final int USB_CONNECTED_FIELD_NUMBER = 6;
    public static final int VOLUME_FIELD_NUMBER = 7;
    private static final DeviceStateInfo DEFAULT_INSTANCE;
    private int accessibilityDisplayDaltonizer_;
    private boolean adbEnabled_;
    private boolean airplaneMode_;
    private float animatorScale_;
    /**
     * One presence bit per field, bit n − 1 for field number n. Field 1 uses 1, field 14 uses 8192
     * and field 23 uses 4194304, so all 23 fit below the int sign bit.
     */
    private int bitField0_;
    private int chargingType_;
    private long deviceElapsedRealtime_;
    private long deviceUpTime_;
    private boolean displayInversionEnabled_;
    private float fontScale_;
    private long freeDiskSpaceInternal_;
    private long jvmFreeMemory_;
    private long jvmTotalMemory_;
    private double maxVolume_;
    /**
     * The only field of message type; it holds null until setNetworkCapabilityTransports runs.
     */
    private NetworkCapabilityTransports networkCapabilityTransports_;
    private boolean networkConnected_;
    private boolean networkMetered_;
    private int networkType_;
    private double screenBrightness_;
    private boolean sdCardPresent_;
    private boolean stayOnWhilePluggedIn_;
    private int telephonyManagerNetworkType_;
    private boolean usbConnected_;
    private double volume_;

    static {
        // Runs at class initialization, before any static method of the class can be called, so
        // newBuilder and j cases 2, 4 and 5 find DEFAULT_INSTANCE set.
        DeviceStateInfo defaultInstance = new DeviceStateInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.y_2.w(DeviceStateInfo.class, defaultInstance);
    }

    /**
     * Field 2 uses bit 2; the int is stored as given.
     */
    public static void setNetworkType(DeviceStateInfo builder, int value) {
        builder.bitField0_ |= 2;
        builder.networkType_ = value;
    }

    /**
     * Field 3's bit is 4. Writing false still marks the field set, because presence lives in
     * bitField0_ and not in the value.
     */
    public static void setNetworkMetered(DeviceStateInfo builder, boolean value) {
        builder.bitField0_ |= 4;
        builder.networkMetered_ = value;
    }

    public static void setTelephonyManagerNetworkType(DeviceStateInfo builder, int value) {
        builder.bitField0_ |= 8;
        builder.telephonyManagerNetworkType_ = value;
    }

    /**
     * Bits double with each field number: field 5 here maps to 1 << 4 = 16.
     */
    public static void setAdbEnabled(DeviceStateInfo builder, boolean value) {
        builder.bitField0_ |= 16;
        builder.adbEnabled_ = value;
    }

    public static void setUsbConnected(DeviceStateInfo builder, boolean value) {
        builder.bitField0_ |= 32;
        builder.usbConnected_ = value;
    }

    /**
     * Volume and maxVolume (fields 7 and 8, bits 64 and 128) are separate doubles; neither setter
     * reads or changes the other.
     */
    public static void setVolume(DeviceStateInfo builder, double value) {
        builder.bitField0_ |= 64;
        builder.volume_ = value;
    }

    public static void setMaxVolume(DeviceStateInfo builder, double value) {
        builder.bitField0_ |= 128;
        builder.maxVolume_ = value;
    }

    /**
     * deviceUpTime and deviceElapsedRealtime are two independent longs on bits 256 and 512.
     */
    public static void setDeviceUpTime(DeviceStateInfo builder, long value) {
        builder.bitField0_ |= 256;
        builder.deviceUpTime_ = value;
    }

    public static void setDeviceElapsedRealtime(DeviceStateInfo builder, long value) {
        builder.bitField0_ |= 512;
        builder.deviceElapsedRealtime_ = value;
    }

    public static void setAirplaneMode(DeviceStateInfo builder, boolean value) {
        builder.bitField0_ |= 1024;
        builder.airplaneMode_ = value;
    }

    public static void setStayOnWhilePluggedIn(DeviceStateInfo builder, boolean value) {
        builder.bitField0_ |= 2048;
        builder.stayOnWhilePluggedIn_ = value;
    }

    public static void setSdCardPresent(DeviceStateInfo builder, boolean value) {
        builder.bitField0_ |= 4096;
        builder.sdCardPresent_ = value;
    }

    /**
     * Unlike the scalar setters, this one assigns the field before marking bit 8192; within one
     * thread the order makes no difference.
     */
    public static void setNetworkCapabilityTransports(DeviceStateInfo builder, NetworkCapabilityTransports value) {
        // getClass() is called only for its side effect: it throws NullPointerException when
        // builder is null, before anything is written.
        builder.getClass();
        builder.networkCapabilityTransports_ = value;
        builder.bitField0_ |= 8192;
    }

    public static void setChargingType(DeviceStateInfo builder, int value) {
        builder.bitField0_ |= 16384;
        builder.chargingType_ = value;
    }

    public static void setFreeDiskSpaceInternal(DeviceStateInfo builder, long value) {
        builder.bitField0_ |= 32768;
        builder.freeDiskSpaceInternal_ = value;
    }

    /**
     * screenBrightness is a double; field 17 sets bit 65536.
     */
    public static void setScreenBrightness(DeviceStateInfo builder, double value) {
        builder.bitField0_ |= 65536;
        builder.screenBrightness_ = value;
    }

    /**
     * JVM free and total memory are separate longs on bits 131072 and 262144; nothing here ties
     * free to total.
     */
    public static void setJvmFreeMemory(DeviceStateInfo builder, long value) {
        builder.bitField0_ |= 131072;
        builder.jvmFreeMemory_ = value;
    }

    public static void setJvmTotalMemory(DeviceStateInfo builder, long value) {
        builder.bitField0_ |= 262144;
        builder.jvmTotalMemory_ = value;
    }

    /**
     * fontScale and animatorScale are floats rather than doubles, on bits 524288 and 1048576.
     */
    public static void setFontScale(DeviceStateInfo builder, float value) {
        builder.bitField0_ |= 524288;
        builder.fontScale_ = value;
    }

    public static void setAnimatorScale(DeviceStateInfo builder, float value) {
        builder.bitField0_ |= 1048576;
        builder.animatorScale_ = value;
    }

    public static void setAccessibilityDisplayDaltonizer(DeviceStateInfo builder, int value) {
        builder.bitField0_ |= 2097152;
        builder.accessibilityDisplayDaltonizer_ = value;
    }

    /**
     * Field 23 takes bit 4194304 = 1 << 22, the highest bit in use.
     */
    public static void setDisplayInversionEnabled(DeviceStateInfo builder, boolean value) {
        builder.bitField0_ |= 4194304;
        builder.displayInversionEnabled_ = value;
    }

    /**
     * The cast expects i() on the default instance to yield an ActiveRequest, the same type j case
     * 4 builds; any other type throws ClassCastException.
     */
    public static ActiveRequest newBuilder() {
        return (ActiveRequest) DEFAULT_INSTANCE.i();
    }

    /**
     * Declared after newBuilder, yet it owns field 1 and the lowest bit, 1.
     */
    public static void setNetworkConnected(DeviceStateInfo builder, boolean value) {
        builder.bitField0_ |= 1;
        builder.networkConnected_ = value;
    }

    @Override
    public final Object j(int methodToInvoke) {
        // Each case depends only on the index HashUtils.getMethodIndex returns; methodToInvoke
        // itself is never compared.
        switch (HashUtils.getMethodIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names run bitField0_ first, then the 23 fields in field-number order, matching
                // the bit order.
                Object[] objects = {
                    "bitField0_",
                    "networkConnected_",
                    "networkType_",
                    "networkMetered_",
                    "telephonyManagerNetworkType_",
                    "adbEnabled_",
                    "usbConnected_",
                    "volume_",
                    "maxVolume_",
                    "deviceUpTime_",
                    "deviceElapsedRealtime_",
                    "airplaneMode_",
                    "stayOnWhilePluggedIn_",
                    "sdCardPresent_",
                    "networkCapabilityTransports_",
                    "chargingType_",
                    "freeDiskSpaceInternal_",
                    "screenBrightness_",
                    "jvmFreeMemory_",
                    "jvmTotalMemory_",
                    "fontScale_",
                    "animatorScale_",
                    "accessibilityDisplayDaltonizer_",
                    "displayInversionEnabled_",
                };
                return new com.google.protobuf.g1_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                // A new empty message, separate from DEFAULT_INSTANCE.
                return new DeviceStateInfo();
            case 4:
                // Wraps the shared default instance itself.
                return new ActiveRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is re-read under the class lock, so
                // at most one parser is created and published.
                com.google.protobuf.c1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceStateInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.x_2();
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
