/*
 * Final builder subclass whose only constructor forwards the given message to its superclass.
 */
package ads.events;

public final class DeviceInfoBuilderBase extends com.google.protobuf.w_2 {
    public DeviceInfoBuilderBase(final com.google.protobuf.y_2 builderBase) {
        super(builderBase);
    }
}
