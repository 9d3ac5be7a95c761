package ads.events;

public final class VpnStateBase extends com.google.protobuf.w_2 {
    public VpnStateBase(com.google.protobuf.y_2 builderBase) {
        super(builderBase);
    }
}
