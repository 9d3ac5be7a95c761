/*
 * Declares a protobuf message with three nested message fields, numbered 1 to 3, and an int bit
 * field. The static block builds one shared default instance and registers it with y_2.w. The
 * method j then uses a hashed selector to return that instance, a new instance, a builder, a field
 * table or a parser that is created lazily.
 */
package ads.events;

import com.google.protobuf.c1_2;
import com.google.protobuf.g1_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

public final class DeviceReport extends y_2 {
    public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 2;
    public static final int MONITORING_EVENT_FIELD_NUMBER = 3;
    /**
     * This field is volatile so that a parser published under the class lock in case 6 is fully
     * visible to threads that read it without taking the lock.
     */
    private static volatile c1_2 PARSER;
    public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 1;
    private static final DeviceReport DEFAULT_INSTANCE;
    private int bitField0_;
    private DynamicDeviceInfo dynamicDeviceInfo_;
    private MonitoringEvent monitoringEvent_;
    private StaticDeviceInfo staticDeviceInfo_;

    @Override
    public final Object j(int i) {
        // The argument goes through methoddispatch.HashUtils.hash first, so the case labels are
        // hash results rather than raw arguments, and any result outside 0 to 6 throws.
        switch (methoddispatch.HashUtils.hash(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are resolved reflectively and must match the declared fields.
                Object[] os = {"bitField0_", "staticDeviceInfo_", "dynamicDeviceInfo_", "monitoringEvent_"};
                DeviceReport deviceReport = DEFAULT_INSTANCE;
                return new g1_2(deviceReport, "", os);
            case 3:
                return new DeviceReport();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read serves the usual path, and the second read under the lock
                // stops two racing threads from each installing their own x_2.
                c1_2 parser = PARSER;
                if (parser == null) {
                    c1_2 newParser;
                    synchronized (DeviceReport.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new x_2();
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DeviceReport deviceReport = new DeviceReport();
        DEFAULT_INSTANCE = deviceReport;
        y_2.w(DeviceReport.class, deviceReport);
    }
}
