package ads.events;

public final class AssetBuilder extends com.google.protobuf.w_2 {
    public AssetBuilder(final com.google.protobuf.y_2 protoMessage) {
        super(protoMessage);
    }
}
